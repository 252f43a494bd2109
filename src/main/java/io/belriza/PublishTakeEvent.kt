/*
 * Returns the next event taken from the shared queue's event queue.
 */
package io.belriza

class PublishTakeEvent(private val queue: PublishEventQueue) {
    suspend fun take() = queue.eventQueue.take()
}
