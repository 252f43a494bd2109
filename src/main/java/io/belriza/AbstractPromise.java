/*
 * Holds one value or one failure, set once and read many times. The int state is 0 while pending,
 * 1 after resolve and 2 after reject, and only the first resolve or reject takes effect. Threads
 * in get wait on this object's monitor until completion wakes them with notifyAll. Promises
 * registered before completion wait in the callbacks list and are notified after the lock is
 * released; promises registered later are answered at once. Failures are kept wrapped in an
 * ExecutionException, and get throws that wrapper unchecked; cancellation is refused.
 */
package io.belriza;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class AbstractPromise implements AsyncFuture, Promise {
    private Object value = null;
    private ExecutionException error = null;
    /**
     * Value, error, state and callbacks are only read or written while holding this object's
     * monitor.
     */
    private int state = 0;

    /**
     * Promises waiting for completion; the list is emptied when the promise completes.
     */
    private final List<Promise> callbacks = new ArrayList<>();

    @Override
    public synchronized Object get() throws InterruptedException {
        while (!isCompleted()) {
            wait();
        }

        return getResultOrThrow();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        // Converted once so the deadline is fixed. For example, 2 seconds becomes 2,000,000,000
        // ns, and after an early wake at 0.5 s the remaining wait is recomputed to about 1.5 s.
        long nanos = unit.toNanos(timeout);
        synchronized (this) {
            long deadline = System.nanoTime() + nanos;
            // The loop guards against spurious wakeups; a non-positive timeout does not wait.
            while (!isCompleted()) {
                if (nanos <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, nanos);
                nanos = deadline - System.nanoTime();
            }
            return getResultOrThrow();
        }
    }

    private Object getResultOrThrow() {
        // Both callers reach this only after completion, so the default branch returns null only
        // if the promise is still pending.
        switch (state) {
        case 1:
            return value;
        case 2:
            // Throws the stored ExecutionException without a throws clause; its cause is the
            // Throwable that was passed to reject.
            throw sneakyThrow(error != null
                    ? error
                    : new ExecutionException(new RuntimeException("no error was set")));
        default:
            return null;
        }
    }

    private boolean isCompleted() {
        return state == 1 || state == 2;
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        // Returns false without cancelling, so a pending promise finishes only through resolve or
        // reject.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public synchronized boolean isDone() {
        return isCompleted();
    }

    @Override
    public void registerPromiseCallback(Promise callback) {
        synchronized (this) {
            switch (state) {
            case 1:
                // The promise has already completed, so the callback is answered on the calling
                // thread while the monitor is still held.
                callback.resolve(value);
                break;
            case 2:
                callback.reject(error != null
                        ? error
                        : new ExecutionException(new RuntimeException("no error was set"))
                );
                break;
            default:
                callbacks.add(callback);
                break;
            }
        }
    }

    @Override
    public void reject(Throwable error) {
        // Wrapped once before locking, so every waiter in get and every callback receives the same
        // ExecutionException object.
        ExecutionException exception = new ExecutionException(error);
        List<Promise> callbacks = null;
        synchronized (this) {
            if (this.state == 0) {
                this.state = 2;
                this.error = exception;

                // Copy, then clear, so the callbacks run after the lock is released and none is
                // notified twice.
                callbacks = new ArrayList<>(this.callbacks);
                this.callbacks.clear();
                notifyAll();
            }
        }

        // A null list means the promise had already completed, so this call changes nothing and
        // notifies no one.
        if (callbacks != null) {
            for (Promise callback : callbacks) {
                callback.reject(exception);
            }
        }
    }

    @Override
    public void resolve(Object value) {
        List<Promise> callbacks = null;
        synchronized (this) {
            if (this.state == 0) {
                this.state = 1;
                this.value = value;

                callbacks = new ArrayList<>(this.callbacks);
                this.callbacks.clear();

                notifyAll();
            }
        }

        if (callbacks != null) {
            for (Promise callback : callbacks) {
                callback.resolve(value);
            }
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing, so any Throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
