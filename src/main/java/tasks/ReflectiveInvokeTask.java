package tasks;

import io.belriza.IntegrationManager;

import java.lang.reflect.Method;

/**
 * Calls a method found by reflection on a target, with one argument and a fixed topic. Kind 1, the
 * only one used, is IntegrationManager's close action: it unsubscribes its proxy from AppLovin's
 * "max_revenue_events". A failure is logged, not thrown.
 */
public final class ReflectiveInvokeTask implements Runnable {
    /**
     * kind is stored and not read by run.
     */
    public final IntegrationManager manager;
    public final Method method;
    public final Object target;
    public final Object argument;
    public final int kind;

    /**
     * method must accept target's type and take an argument plus a String topic.
     */
    public ReflectiveInvokeTask(IntegrationManager manager, Method method, Object target, Object argument, int kind) {
        this.manager = manager;
        this.method = method;
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Throwable covers InvocationTargetException, bad arguments and access errors, so closing
        // never throws.
        try {
            method.invoke(target, argument, "max_revenue_events");
        } catch (Throwable e) {
            manager.logger.error("Failed to remove AppLovin MAX integration", e);
        }
    }
}
