package telemetry;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    /**
     * The prefix for the thread name when it is created.
     */
    public final String prefix;
    public final ThreadFactory defaultFactory;
    /**
     * Shared by every thread this factory creates. incrementAndGet keeps numbers unique, giving
     * names like prefix-th-1, prefix-th-2.
     */
    public final AtomicInteger threadCount;

    /**
     * Creates an instance of NamedThreadFactory
     *
     * @param prefix the prefix for the thread name
     */
    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
        defaultFactory = Executors.defaultThreadFactory();
        threadCount = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(Runnable r) {
        // Delegates to the default factory and changes only the thread name.
        Thread thread = defaultFactory.newThread(r);
        thread.setName(prefix + "-th-" + threadCount.incrementAndGet());
        return thread;
    }
}
