/*
 * Suspend operations on the queued-event table that Database implements: insert, fetch a batch,
 * delete by id, by cutoff time or by stored row, unmark, and close.
 */
package io.belriza.core

import io.belriza.FormattedEvent
import io.belriza.StoredEvent

/**
 * The event table as the event stores use it.
 */
interface DatabaseInterface {
    suspend fun insertEvent(event: FormattedEvent)

    suspend fun getEvents(limit: Int): List<FormattedEvent>

    suspend fun deleteEventsById(ids: List<String>)

    suspend fun deleteEventsBefore(timestampMillis: Long)

    suspend fun deleteEvents(events: List<StoredEvent>)

    suspend fun clearEvents(events: List<StoredEvent>)

    fun close()
}
