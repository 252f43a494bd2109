/*
 * Turns a callback-style promise into a suspending call: await parks the coroutine and hands a
 * one-shot resolver to registerPromiseCallback, while awaitOrNull bounds that wait and gives null
 * once the time runs out.
 */
package io.belriza

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

internal class PromiseAwaiter : AbstractPromise() {
    override suspend fun await(): Any? = suspendCancellableCoroutine { cont ->
        val ab = AtomicBoolean()
        registerPromiseCallback(OnceResolver(ab, cont))
    }

    override suspend fun awaitOrNull(time: Long, unit: TimeUnit): Any? =
            withTimeoutOrNull(unit.toMillis(time)) { await() }

    /**
     * The shared flag lets only the first resolve or reject resume the continuation, and later
     * calls are ignored, because resuming a continuation twice throws.
     */
    class OnceResolver(private val ab: AtomicBoolean, private val cont: Continuation<Any?>) :
            Promise<Any?> {
        override fun reject(exception: Throwable) {
            if (!ab.getAndSet(true)) {
                cont.resumeWithException(exception)
            }
        }

        override fun resolve(t: Any?) {
            if (!ab.getAndSet(true)) {
                cont.resume(t)
            }
        }
    }
}
