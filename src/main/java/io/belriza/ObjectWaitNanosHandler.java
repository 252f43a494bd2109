package io.belriza;

/** Answers wait(long, int) on a proxy by waiting on its base object; kind 1 is the only one. */
public final class ObjectWaitNanosHandler implements IntegrationManager.ProxyCallback {
    public final Object base;
    public final int kind;

    public ObjectWaitNanosHandler(Object base, int kind) {
        this.base = base;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object[] args) throws InterruptedException {
        synchronized (base) {
            // args hold the timeout in milliseconds and the extra nanoseconds, boxed, in that
            // order. Waiting needs the base's monitor.
            base.wait((Long) args[0], (Integer) args[1]);
        }
        return null;
    }
}
