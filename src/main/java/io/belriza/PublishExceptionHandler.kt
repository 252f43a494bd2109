/*
 * Routes any uncaught exception from a coroutine using this context element to the queue's error
 * log, always with the same fixed message.
 */
package io.belriza

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PublishExceptionHandler(private val queue: PublishEventQueue) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        queue.logError("PublishEventQueue coroutine cancelled", exception)
    }
}
