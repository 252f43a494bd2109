package io.belriza.core

import io.belriza.StoredEvent

/**
 * Persistent queue of events waiting to be sent; rows are removed once the collector took them.
 */
interface EventStore<T> {
    suspend fun insertEvent(event: T)

    suspend fun loadEvents(limit: Int): List<T>

    suspend fun removeEvents(events: List<T>)

    suspend fun purgeBefore(timestampMillis: Long)

    fun close()

    /**
     * Unlike removeEvents, these two take StoredEvent rows whatever T is.
     */
    suspend fun deleteEvents(events: List<StoredEvent>)

    suspend fun clearEvents(events: List<StoredEvent>)
}
