package ads;

/** The main thread, as the SDK recorded it, and the executor that runs work there. */
public final class ThreadPolicy {
    /**
     * Each thread sees its own value, null until that thread sets it.
     */
    public static final ThreadLocal<Thread> mainThreadLocal = new ThreadLocal<>();
    public static final RunnableExecutor mainExecutor = new HandlerExecutor(Logger2.mainHandler());
}
