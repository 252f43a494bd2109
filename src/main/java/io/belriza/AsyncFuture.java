package io.belriza;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.Continuation;

/**
 * A Future that can also hand its result to a Promise or to a Kotlin coroutine.
 */
public interface AsyncFuture<T> extends Future<T> {
    void registerPromiseCallback(Promise<T> promise);

    /**
     * Waits for the result of this future from a coroutine.
     *
     * @param block the continuation receiving the result.
     */
    Object await(Continuation<? super T> block);

    /**
     * Like await, but gives up after the timeout; a failed computation surfaces as
     * ExecutionException.
     */
    Object awaitOrNull(long timeout, TimeUnit unit, Continuation<? super T> block) throws ExecutionException;
}
