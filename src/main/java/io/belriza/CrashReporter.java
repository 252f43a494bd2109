package io.belriza;

/**
 * Logs an uncaught exception and sends the stored logs before the previous handler ends the app.
 */
public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    private final Tracker logger;
    private Thread.UncaughtExceptionHandler previous;

    public CrashReporter(Tracker logger) {
        this.logger = logger;
    }

    public synchronized void install() {
        // A second install keeps the first previous handler, so this reporter never chains to
        // itself.
        if (previous == null) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        logger.error("Uncaught exception", error);
        // Logs are flushed before the previous handler runs, since on Android that handler
        // normally ends the process.
        logger.flush();
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
