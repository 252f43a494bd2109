/*
 * Stores DurationEvent values through Database. Each insert wraps the event in a StoredEvent built
 * with the shared formatter, and each load converts rows back with that same formatter and the
 * logger. Removal goes by timestamp, and the remaining calls pass straight through to the
 * database.
 */
package io.belriza

import io.belriza.core.Database
import io.belriza.core.EventStore
import io.belriza.core.TimestampFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventStore2(
    val formatter: TimestampFormatter,
    private val databaseInterface: Database,
    private val logger: Logger
) : EventStore<DurationEvent> {

    override suspend fun insertEvent(event: DurationEvent) {
        // Only the insert switches to the IO dispatcher; the other suspend methods run on the
        // caller's dispatcher.
        withContext(Dispatchers.IO) {
            databaseInterface.insertEvent(StoredEvent(event, formatter))
        }
    }

    override suspend fun loadEvents(limit: Int) = databaseInterface.getEvents(limit).map { e -> e.toEvent(formatter, logger) }

    override suspend fun removeEvents(events: List<DurationEvent>) {
        // An empty list makes no database call at all.
        if (events.isNotEmpty()) {
            // Only timestamps are sent, copied into a new ArrayList before the call.
            var timestamps: List<Long> = events.map { x -> x.timestampMillis }
            timestamps = ArrayList<Long>(timestamps)
            databaseInterface.deleteEventsByTimestamp(timestamps)
        }
    }

    override suspend fun purgeBefore(timestampMillis: Long) {
        databaseInterface.deleteEventsBefore(timestampMillis)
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
