/*
 * Checks, with Robolectric and a real SQLite file, that two events queued with the same timestamp
 * stay separate rows. Loading one yields a single event, and removing it must leave the other in
 * the store.
 */
package io.belriza

import io.belriza.core.Database
import io.belriza.core.DatabaseEventStore
import io.belriza.core.StoredUserEvent
import io.belriza.core.TimestampFormatter
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The event store that Sdk builds, on a database of its own and with a logcat logger. */
@RunWith(RobolectricTestRunner::class)
class EventStoreTest {
    @Test
    fun eventsQueuedInTheSameMillisecondAreBatchedAndDeletedApart() {
        val formatter = TimestampFormatter()
        val store = DatabaseEventStore(formatter, Database(RuntimeEnvironment.getApplication(), "store.db", formatter), DebugLogger())
        runBlocking {
            for (name in listOf("first", "second")) {
                // Both events get timestamp 1000, so only their ids tell them apart in batching
                // and deletion.
                store.insertEvent(StoredUserEvent(1000, UUID.randomUUID(),
                    PublishableUserEvent(EventDetails(name), emptyMap(), 0.0, null, null, Date())))
            }
            // A batch of size 1 takes exactly one of the two events, and only that one is removed.
            store.removeEvents(store.loadEvents(1).filterNotNull())
            // Ten is more than enough to return every remaining event, so the list shows the whole
            // store after the removal.
            assertEquals(listOf("second"), store.loadEvents(10).map { it!!.event.details.name })
        }
    }
}
