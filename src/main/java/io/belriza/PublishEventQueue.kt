package io.belriza

import io.belriza.core.EventStore
import io.belriza.core.QueueEvents
import io.belriza.core.StoredUserEvent
import io.belriza.core.TimestampFormatter
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Takes published events off the caller's thread and stores them. Every flush interval, and on
 * resume and pause, it sends the stored events in batches. A batch is deleted once the collector took it;
 * otherwise it is kept for the next flush.
 */
class PublishEventQueue(
    private val store: EventStore<StoredUserEvent>,
    private val formatter: TimestampFormatter,
    private val logger: Logger,
    private val sender: (List<StoredUserEvent>) -> AsyncFuture<*>,
    val flushIntervalMillis: Long
) {
    /**
     * Unbounded, so publish's put never blocks the caller.
     */
    val eventQueue = LinkedBlockingQueue<StoredUserEvent>()
    /**
     * CONFLATED merges flush signals that have not been taken yet into one, so repeated resume or
     * pause calls cause at most one extra send.
     */
    val flushChannel = Channel<QueueEvents>(Channel.CONFLATED)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + PublishExceptionHandler(this))

    init {
        scope.launch {
            // Moves events one at a time from the queue into the store, off the publishing thread.
            while (isActive) {
                store.insertEvent(PublishTakeEvent(this@PublishEventQueue).take())
            }
        }
        scope.launch {
            // Emits the timed flush signals until shutdown closes the channel.
            while (!flushChannel.isClosedForSend) {
                PublishFlushLoop(this@PublishEventQueue).flush()
            }
        }
        scope.launch {
            // Signals are handled one after another, so two sends never run at once.
            for (signal in flushChannel) {
                sendStored()
            }
        }
    }

    fun publish(event: StoredUserEvent) {
        eventQueue.put(event)
    }

    fun resume() {
        // If the channel is closed after shutdown, the signal is dropped without an error.
        flushChannel.trySend(QueueEvents.FlushEvent)
    }

    /** Going to the background sends what is stored at once. */
    fun pause() {
        flushChannel.trySend(QueueEvents.FlushEvent)
    }

    fun logError(message: String, error: Throwable) {
        logger.error(message, error)
    }

    private suspend fun sendStored() {
        while (true) {
            // Batches of up to 100 are sent until the store has none left.
            val batch = store.loadEvents(BATCH_SIZE).filterNotNull()
            if (batch.isEmpty()) {
                return
            }
            try {
                sender(batch).await()
                // Events are only removed once the sender's future has completed without error.
                store.removeEvents(batch)
            } catch (e: Exception) {
                logger.error("Failed to send events, they stay stored", e)
                store.clearEvents(batch.map { FormattedEvent(it, formatter) })
                return
            }
        }
    }

    fun shutdown() {
        // The channel is closed first so the flush loop sees it closed and stops, then every
        // coroutine is cancelled.
        flushChannel.close()
        scope.cancel()
    }

    private companion object {
        const val BATCH_SIZE = 100
    }
}
