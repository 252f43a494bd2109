/*
 * Wraps an AsyncFuture so that every value it yields passes through the Converter first, whether
 * the value comes from blocking get, from suspending await or from a registered Promise.
 * Cancellation and status queries go straight to the wrapped future, and failures pass through
 * unconverted.
 */
package io.belriza

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class TransformingFuture(private val wrapped: AsyncFuture<Any?>, private val transformer: Converter) : AsyncFuture<Any?> {
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun get(): Any? =
        transformer.convert(wrapped.get())
    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    override fun get(timeout: Long, unit: TimeUnit): Any? =
        transformer.convert(wrapped.get(timeout, unit))
    override suspend fun await(): Any? =
        transformer.convert(wrapped.await())
    @Throws(ExecutionException::class)
    override suspend fun awaitOrNull(timeout: Long, unit: TimeUnit): Any? =
        wrapped.awaitOrNull(timeout, unit)?.let { transformer.convert(it) }

    override fun cancel(mayInterrupt: Boolean) = wrapped.cancel(mayInterrupt)
    override fun isCancelled() = wrapped.isCancelled()
    override fun isDone() = wrapped.isDone()

    override fun registerPromiseCallback(promise: Promise<Any?>) {
        // Wrapping the promise makes callback results converted in the same way as the direct
        // getters.
        wrapped.registerPromiseCallback(TransformingPromise(promise, transformer))
    }

    private class TransformingPromise(private val promise: Promise<Any?>, private val transformer: Converter) : Promise<Any?> {
        override fun reject(exception: Throwable) {
            promise.reject(exception)
        }

        override fun resolve(o: Any?) {
            promise.resolve(transformer.convert(o))
        }

    }
}
