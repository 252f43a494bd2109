/*
 * Runs a delayed task on the main thread, starting as soon as the object is built. start resets
 * runGeneration to 0 and schedules an EventSource 5000 ms later. Each schedule call stamps its
 * runnable with a fresh token from scheduleToken, so the most recent call carries the highest
 * number.
 */
package io.belriza;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

public class PeriodicLogsPublisher {
    public final Tracker logger;
    public final Handler handler;

    public final AtomicInteger runGeneration;
    public final AtomicInteger scheduleToken;

    public PeriodicLogsPublisher(Tracker logger) {
        this.logger = logger;

        // Main looper: every posted EventSource runs on the main thread.
        handler = new Handler(Looper.getMainLooper());

        runGeneration = new AtomicInteger();
        scheduleToken = new AtomicInteger();

        // Called from the constructor, so the first run is already queued when construction
        // returns.
        this.start();
    }

    public void start() {
        logger.getLogger().debug("PeriodicLogsPublisher: started running");
        runGeneration.set(0);
        schedule(5000L);
    }

    public final void schedule(long delay) {
        // incrementAndGet gives each scheduled run a unique, increasing token, even when threads
        // race.
        int token = scheduleToken.incrementAndGet();
        handler.postDelayed(new EventSource(this, token), delay);
    }
}
