/*
 * Stores StoredUserEvent values through DatabaseInterface. Inserts wrap each event in a
 * FormattedEvent, and loads convert rows back with the same formatter and logger. Since
 * purgeBefore does nothing, rows leave only through id-based removal, deleteEvents or clearEvents.
 */
package io.belriza.core

import io.belriza.FormattedEvent
import io.belriza.Logger
import io.belriza.core.StoredUserEvent
import io.belriza.StoredEvent

class DatabaseEventStore(
    val formatter: TimestampFormatter,
    private val databaseInterface: DatabaseInterface,
    private val logger: Logger
) : EventStore<StoredUserEvent> {

    /**
     * This store does not switch dispatchers, so the insert runs on the caller's context.
     */
    override suspend fun insertEvent(event: StoredUserEvent) {
        databaseInterface.insertEvent(FormattedEvent(event, formatter))
    }

    /**
     * The limit is passed unchanged to getEvents, and each row is rebuilt by toEvent.
     */
    override suspend fun loadEvents(limit: Int) = databaseInterface.getEvents(limit).map { e -> e.toEvent(formatter, logger) }

    override suspend fun removeEvents(events: List<StoredUserEvent>) {
        if (events.isNotEmpty()) {
            // Deletion matches on event id, so other events with an equal timestamp stay, and an
            // empty list is skipped.
            var ids: List<String> = events.map { x -> x.eventId.toString() }
            // The ids are copied into a new ArrayList before the database call.
            ids = ArrayList<String>(ids)
            databaseInterface.deleteEventsById(ids)
        }
    }

    override suspend fun purgeBefore(timestampMillis: Long) {
        // Intentionally a no-op for this store.
    }

    override fun close() {
        databaseInterface.close()
    }

    override suspend fun deleteEvents(events: List<StoredEvent>) {
        databaseInterface.deleteEvents(events)
    }

    override suspend fun clearEvents(events: List<StoredEvent>) {
        databaseInterface.clearEvents(events)
    }

}
