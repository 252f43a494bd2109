package io.belriza;

/**
 * One scheduled run of PeriodicLogsPublisher: sends the stored logs unless a newer schedule
 * replaced this one, then schedules the next run.
 */
public final class EventSource implements Runnable {
    public static final long PERIOD_MILLIS = 60_000L;

    private final PeriodicLogsPublisher publisher;
    private final int token;

    public EventSource(PeriodicLogsPublisher publisher, int token) {
        this.publisher = publisher;
        this.token = token;
    }

    @Override
    public void run() {
        // A stale token means a newer schedule replaced this one, so this run stops without
        // rescheduling.
        if (publisher.scheduleToken.get() != token) {
            return;
        }
        publisher.runGeneration.incrementAndGet();
        // Flushing runs on its own thread so the scheduling thread is not held up by the send.
        new Thread(() -> publisher.logger.flush(), "belriza-logs").start();
        publisher.schedule(PERIOD_MILLIS);
    }
}
