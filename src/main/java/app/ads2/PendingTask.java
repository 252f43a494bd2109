/*
 * Tracks one outstanding request in a group whose tasks share a reference counter and a completion
 * callback. Each constructor call increments the counter. finish decrements it and, once it
 * reaches zero or its flag is false, hands the callback to the executor a single time with the
 * elapsed time and current sequence value. Tasks order by the ordinal of their priority code.
 */
package app.ads2;

import util.Codes;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class PendingTask implements Comparable {
    public final String adUnit;
    public final String adType;
    public final String requestId;
    public final AtomicInteger refCount;
    public final int priority;
    public final AtomicInteger sequence;
    public final long startNanos;
    public final String placement;
    public final TimeSource source;
    public final AtomicReference<CompletionCallback> callbackRef;

    public PendingTask(TimeSource source, int priority, String adType, String placement, String adUnit, AtomicInteger refCount, AtomicReference callbackRef, long startNanos, AtomicInteger sequence, String requestId) {
        this.source = source;
        this.priority = priority;
        this.adType = adType;
        this.placement = placement;
        this.adUnit = adUnit;
        this.refCount = refCount;
        this.callbackRef = callbackRef;
        this.startNanos = startNanos;
        this.sequence = sequence;
        this.requestId = requestId;
        refCount.incrementAndGet();
    }

    public void finish(Executor executor, boolean z) {
        // When z is false the callback fires right away, whatever the remaining count; the
        // decrement still happens first.
        if (this.refCount.decrementAndGet() == 0 || !z) {
            // getAndSet(null) lets only the first finishing caller take the callback, so it is
            // delivered once even under concurrent finishes.
            CompletionCallback callback = (CompletionCallback) this.callbackRef.getAndSet(null);
            if (callback != null) {
                // Elapsed milliseconds come from startNanos, truncated; a start 2,500,000 ns ago
                // gives 2.
                executor.execute(new CompletionTask(callback, z, (int) TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - this.startNanos), this.sequence.get()));
            }
        }
    }

    public int compareTo(Object obj) {
        // A lower priority ordinal sorts earlier.
        return Codes.ordinal(this.priority) - Codes.ordinal(((PendingTask) obj).priority);
    }
}
