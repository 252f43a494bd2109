/*
 * SQLite storage for three tables of identical layout: messages, metrics and queued events. Public
 * calls don't touch the database. They wrap a Command around a CompletableDeferred, queue it on a
 * channel and suspend until it completes. One coroutine takes commands in the order they were sent
 * and runs each to the end before the next, so a batch read and its marking never interleave with
 * other work. A row taken in a batch stays marked until it is deleted or unmarked. onOpen clears
 * all marks, so rows left marked by an earlier run are offered again.
 */
package io.belriza.core

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import io.belriza.FormattedEvent
import io.belriza.StoredEvent
import io.belriza.command.Command
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The SDK's SQLite database: log messages, metrics and queued events, each row with a `marked`
 * flag while it is part of a batch in flight. One coroutine handles the [Command]s in order, so
 * no two touch the database at once, and each command answers through its result channel.
 */
class Database(context: Context, name: String, private val formatter: TimestampFormatter) :
    SQLiteOpenHelper(context, name, null, 1), DatabaseInterface {

    /**
     * The channel is unbounded, so trySend never fails or suspends for lack of room while the
     * channel is open.
     */
    private val commands = Channel<Command>(Channel.UNLIMITED)

    init {
        // This is the only consumer; the loop ends once close() closes the channel and the queued
        // commands are drained.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            for (command in commands) {
                handle(command)
            }
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        for (table in arrayOf(MESSAGES, METRICS, EVENTS)) {
            // id stays NULL for messages and metrics, which are addressed by SQLite's implicit
            // rowid; events store their own id here. marked defaults to 0, meaning not in flight.
            db.execSQL("CREATE TABLE $table (id TEXT, timestamp INTEGER NOT NULL, json TEXT NOT NULL, marked INTEGER NOT NULL DEFAULT 0)")
        }
    }

    /**
     * The schema version is fixed at 1, so this is never reached.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /** Rows marked by a process that ended before their batch was settled are sent again. */
    override fun onOpen(db: SQLiteDatabase) {
        for (table in arrayOf(MESSAGES, METRICS, EVENTS)) {
            // This runs when the helper first opens the file, which happens on the first
            // writableDatabase access from the consumer coroutine.
            db.execSQL("UPDATE $table SET marked = 0")
        }
    }

    fun send(command: Command) {
        commands.trySend(command)
    }

    /**
     * build receives the deferred so the command can carry it to handle. An exception set through
     * completeExceptionally is rethrown by await here.
     */
    private suspend fun request(build: (CompletableDeferred<Any?>) -> Command): Any? {
        val result = CompletableDeferred<Any?>()
        send(build(result))
        return result.await()
    }

    /**
     * An exception from any branch goes to that command's deferred, so its caller resumes with the
     * error and the loop moves on to the next command.
     */
    private fun handle(command: Command) {
        try {
            when (command) {
                is Command.InsertMessage -> command.resultChannel.complete(
                    insert(MESSAGES, null, command.message.timestamp.time, command.message.toJson(formatter)))
                is Command.InsertMetric -> command.resultChannel.complete(
                    insert(METRICS, null, command.metric.timestamp.time, command.metric.toJson(formatter)))
                is Command.InsertEvent -> command.resultChannel.complete(
                    insert(EVENTS, command.event.id, command.event.timestampMillis, command.event.json))
                is Command.GetNextBatchAndMarkMessage -> command.resultChannel.complete(nextBatch(MESSAGES, command.batchSize))
                is Command.GetNextBatchAndMarkMetric -> command.resultChannel.complete(nextBatch(METRICS, command.batchSize))
                is Command.GetNextBatchAndMarkEvent -> command.resultChannel.complete(nextBatch(EVENTS, command.batchSize))
                is Command.GetAllMessage -> command.resultChannel.complete(rows(MESSAGES, command.unMarkOnly))
                is Command.GetAllMetric -> command.resultChannel.complete(rows(METRICS, command.unMarkOnly))
                is Command.GetAllEvent -> command.resultChannel.complete(rows(EVENTS, command.unMarkOnly))
                is Command.MarkMessage -> command.resultChannel.complete(mark(MESSAGES, command.idList, 1))
                is Command.MarkMetric -> command.resultChannel.complete(mark(METRICS, command.idList, 1))
                is Command.MarkEvent -> command.resultChannel.complete(mark(EVENTS, command.idList, 1))
                is Command.UnMarkMessage -> command.resultChannel.complete(mark(MESSAGES, command.idList, 0))
                is Command.UnMarkMetric -> command.resultChannel.complete(mark(METRICS, command.idList, 0))
                is Command.UnMarkEvent -> command.resultChannel.complete(mark(EVENTS, command.idList, 0))
                is Command.DeleteMessage -> command.resultChannel.complete(delete(MESSAGES, command.idList, command.cutOffMS))
                is Command.DeleteMetric -> command.resultChannel.complete(delete(METRICS, command.idList, command.cutOffMS))
                is Command.DeleteEvent -> command.resultChannel.complete(delete(EVENTS, command.idList, command.cutOffMS))
            }
        } catch (e: Exception) {
            resultChannel(command).completeExceptionally(e)
        }
    }

    /**
     * Each Command subtype declares its own resultChannel, so the error path reads it case by
     * case.
     */
    private fun resultChannel(command: Command): CompletableDeferred<*> = when (command) {
        is Command.InsertMessage -> command.resultChannel
        is Command.InsertMetric -> command.resultChannel
        is Command.InsertEvent -> command.resultChannel
        is Command.GetNextBatchAndMarkMessage -> command.resultChannel
        is Command.GetNextBatchAndMarkMetric -> command.resultChannel
        is Command.GetNextBatchAndMarkEvent -> command.resultChannel
        is Command.GetAllMessage -> command.resultChannel
        is Command.GetAllMetric -> command.resultChannel
        is Command.GetAllEvent -> command.resultChannel
        is Command.MarkMessage -> command.resultChannel
        is Command.MarkMetric -> command.resultChannel
        is Command.MarkEvent -> command.resultChannel
        is Command.UnMarkMessage -> command.resultChannel
        is Command.UnMarkMetric -> command.resultChannel
        is Command.UnMarkEvent -> command.resultChannel
        is Command.DeleteMessage -> command.resultChannel
        is Command.DeleteMetric -> command.resultChannel
        is Command.DeleteEvent -> command.resultChannel
    }

    /** Events are keyed by their event id, messages and metrics by their row id. */
    private fun key(table: String) = if (table == EVENTS) "id" else "rowid"

    /**
     * insertOrThrow returns the new rowid and throws instead of returning -1, which handle turns
     * into a failed result.
     */
    private fun insert(table: String, id: String?, timestamp: Long, json: JSONObject): Long {
        val values = ContentValues()
        values.put("id", id)
        values.put("timestamp", timestamp)
        values.put("json", json.toString())
        return writableDatabase.insertOrThrow(table, null, values)
    }

    private fun rows(table: String, unMarkedOnly: Boolean, limit: Int? = null): List<StoredEvent> {
        val result = ArrayList<StoredEvent>()
        // Rows come back oldest timestamp first; a null limit means no LIMIT clause.
        writableDatabase.query(table, arrayOf("rowid", "id", "timestamp", "json"), if (unMarkedOnly) "marked = 0" else null,
            null, null, null, "timestamp", limit?.toString()).use { cursor ->
            while (cursor.moveToNext()) {
                // Events are identified by their stored text id, the others by rowid as text,
                // matching what key() uses for mark and delete.
                val id = if (table == EVENTS) cursor.getString(1) else cursor.getLong(0).toString()
                val json = JSONObject(cursor.getString(3))
                // The first argument differs by table: events get the row's timestamp, messages
                // and metrics get the rowid.
                result.add(if (table == EVENTS) FormattedEvent(cursor.getLong(2), id, json) else StoredEvent(cursor.getLong(0), id, json))
            }
        }
        return result
    }

    /**
     * Only unmarked rows are read, and they are marked before the command completes. With five
     * unmarked rows and batchSize 2, the first call returns and marks the two oldest, and the next
     * call returns the third and fourth.
     */
    private fun nextBatch(table: String, batchSize: Int): List<StoredEvent> {
        val batch = rows(table, true, batchSize)
        mark(table, batch.map { it.id }, 1)
        return batch
    }

    /**
     * One UPDATE runs per id and the changed-row counts are summed; an id with no row adds 0, and
     * an empty list returns 0.
     */
    private fun mark(table: String, idList: List<*>, marked: Int): Int {
        var count = 0
        for (id in idList) {
            count += writableDatabase.update(table, ContentValues().apply { put("marked", marked) },
                "${key(table)} = ?", arrayOf(id.toString()))
        }
        return count
    }

    private fun delete(table: String, idList: List<*>?, cutOffMS: Long?): Int {
        var count = 0
        // A null list skips this step; each id is deleted through the same key column as mark.
        idList?.forEach { id -> count += writableDatabase.delete(table, "${key(table)} = ?", arrayOf(id.toString())) }
        if (cutOffMS != null) {
            // The comparison is strict, so with cutOffMS 1000 a row at 999 is removed and one at
            // 1000 is kept. Both criteria can apply in one command.
            count += writableDatabase.delete(table, "timestamp < ?", arrayOf(cutOffMS.toString()))
        }
        return count
    }

    override suspend fun insertEvent(event: FormattedEvent) {
        request { Command.InsertEvent(event, it) }
    }

    /**
     * The rows read from the events table are built as FormattedEvent, which makes this cast hold.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getEvents(limit: Int): List<FormattedEvent> =
        request { Command.GetNextBatchAndMarkEvent(limit, it) } as List<FormattedEvent>

    override suspend fun deleteEventsById(ids: List<String>) {
        request { Command.DeleteEvent(ids, null, it) }
    }

    override suspend fun deleteEventsBefore(timestampMillis: Long) {
        request { Command.DeleteEvent(null, timestampMillis, it) }
    }

    override suspend fun deleteEvents(events: List<StoredEvent>) {
        request { Command.DeleteEvent(events.map { e -> e.id }, null, it) }
    }

    override suspend fun clearEvents(events: List<StoredEvent>) {
        // Unmarking returns these rows to the pool that later getEvents batches read from.
        request { Command.UnMarkEvent(events.map { e -> e.id }, it) }
    }

    override fun close() {
        // The channel is closed first so the consumer loop stops after the queued commands; the
        // helper's database is then closed.
        commands.close()
        super.close()
    }

    companion object {
        const val MESSAGES = "messages"
        const val METRICS = "metrics"
        const val EVENTS = "events"
    }
}
