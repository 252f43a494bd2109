package io.belriza

import io.belriza.core.QueueEvents
import kotlinx.coroutines.delay

class PublishFlushLoop(private val queue: PublishEventQueue) {
    suspend fun flush() {
        // Waits one flush interval before signalling, so each call sends at most one flush event.
        delay(queue.flushIntervalMillis)
        // Only signal a flush while the channel still accepts events
        if (!queue.flushChannel.isClosedForSend) {
            queue.flushChannel.send(QueueEvents.FlushEvent)
        }
    }
}
