/*
 * Wraps a promise so only the first resolve or reject reaches the delegate; compareAndSet lets
 * exactly one caller flip the flag even under races, and later calls are silently dropped.
 */
package io.belriza;

import java.util.concurrent.atomic.AtomicBoolean;

public class OncePromise implements Promise {
    public final Promise delegate;
    public final AtomicBoolean completed;

    public OncePromise(Promise delegate) {
        this.delegate = delegate;
        this.completed = new AtomicBoolean(false);
    }

    @Override
    public void reject(Throwable throwable) {
        if (completed.compareAndSet(false, true)) {
            delegate.reject(throwable);
        }
    }

    @Override
    public void resolve(Object value) {
        if (completed.compareAndSet(false, true)) {
            delegate.resolve(value);
        }
    }
}
