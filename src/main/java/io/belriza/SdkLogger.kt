/*
 * Keeps the SDK's log and metrics in the database and sends them in batches. log drops messages
 * below the configured level, prints the rest to logcat, and queues an insert whose fields include
 * the stored user and install ids. flush fetches up to 100 marked messages and up to 100 marked
 * metrics, and sends them as one payload. It then deletes those rows when the send resolves, or
 * unmarks them when it is rejected. The ids map is shared across threads and guarded by its own
 * lock.
 */
package io.belriza

import android.content.Context
import android.util.Log
import io.belriza.command.Command
import io.belriza.core.Database
import io.belriza.core.TimestampFormatter
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * The SDK's log. Messages at or above the builder's level go to logcat and, with the metrics, into
 * the database; [flush] sends what is stored to the collector's logs endpoint as one EventPayload
 * and deletes it once the collector took it.
 */
class SdkLogger(
    private val context: Context,
    private val database: Database,
    private val requestSender: RequestSender,
    private val level: EventProperties,
    private val appVersion: VersionJson
) : Tracker {
    /**
     * Holds "userId" and, after associateIds, "installId". Every access locks on the map itself.
     */
    private val ids = HashMap<String, String>()
    /**
     * Written only by trackEvent. It is volatile so readers on other threads see the latest
     * config.
     */
    @Volatile
    var config: TelemetryPayload? = null

    private fun log(messageLevel: EventProperties, message: String, fields: Map<String, String>) {
        // A message passes when its level is declared at or after the configured level in
        // EventProperties.
        if (messageLevel.ordinal < level.ordinal) {
            return
        }
        // The logcat priority is Log.DEBUG (3) plus the ordinal: ordinal 0 prints as DEBUG, 1 as
        // INFO (4), and so on up to ordinal 3 as ERROR (6).
        Log.println(Log.DEBUG + messageLevel.ordinal, TAG, if (fields.isEmpty()) message else "$message $fields")
        // The ids are copied under the lock and then merged. On a clash the message's own fields
        // win, because the right side of plus overrides.
        val json = JSONObject(synchronized(ids) { HashMap(ids) } + fields)
        // The deferred is never awaited, so logging does not wait for the insert.
        database.send(Command.InsertMessage(LogEntry(messageLevel, message, json, Date()), CompletableDeferred<Any?>()))
    }

    override fun error(message: String) = log(EventProperties.ERROR, message, emptyMap())

    override fun error(message: String, error: Throwable) =
        log(EventProperties.ERROR, message, MessageBuilder().with("error", error).fields)

    override fun warn(message: String) = log(EventProperties.WARN, message, emptyMap())

    override fun info(message: String) = log(EventProperties.INFO, message, emptyMap())

    override fun info(message: String, fields: LoggerFieldsBuilder) = log(EventProperties.INFO, message, fields.fields)

    override fun debug(message: String) = log(EventProperties.DEBUG, message, emptyMap())

    override fun debug(message: String, fields: LoggerFieldsBuilder) = log(EventProperties.DEBUG, message, fields.fields)

    override fun publishMetric(metric: Metric, value: Double, dimensions: LoggerFieldsBuilder) {
        // A caller's dimension replaces a default dimension that has the same key.
        val payload = MetricPayload(metric.metric, JSONObject(metric.defaultDimensions + dimensions.fields), value,
            metric.unit.toString(), Date())
        database.send(Command.InsertMetric(payload, CompletableDeferred<Any?>()))
    }

    override fun flush() {
        runBlocking {
            // Each await suspends until the database answers. Its answer is cast to a list of
            // StoredEvent rows.
            val messages = CompletableDeferred<Any?>().also { database.send(Command.GetNextBatchAndMarkMessage(BATCH_SIZE, it)) }.await() as List<*>
            val metrics = CompletableDeferred<Any?>().also { database.send(Command.GetNextBatchAndMarkMetric(BATCH_SIZE, it)) }.await() as List<*>
            // With nothing stored, no request is sent.
            if (messages.isEmpty() && metrics.isEmpty()) {
                return@runBlocking
            }
            // The row ids are taken before the send so that exactly these rows are deleted or
            // unmarked afterwards.
            val messageIds = messages.map { (it as StoredEvent).id }
            val metricIds = metrics.map { (it as StoredEvent).id }
            val formatter = TimestampFormatter()
            // Rows are read back from their stored JSON. A row missing one of these keys makes the
            // get call throw, and flush ends with that exception without unmarking the batch.
            val payload = EventPayload(
                messages.map { row -> (row as StoredEvent).json.let { LogEntry(EventProperties.valueOf(it.getString("level")), it.getString("message"), it.getJSONObject("fields"), formatter.parse(it.getString("timestamp"))) } },
                metrics.map { row -> (row as StoredEvent).json.let { MetricPayload(it.getString("metric"), it.getJSONObject("dimensions"), it.getDouble("value"), it.getString("unit"), formatter.parse(it.getString("timestamp"))) } },
                appVersion, VersionJson("android", SdkVersion.CURRENT.major, SdkVersion.CURRENT.minor), Date())
            // runBlocking holds the calling thread until this completes in one of the promise
            // callbacks.
            val result = CompletableDeferred<Any?>()
            requestSender.sendPayload(context, this@SdkLogger, payload, Environment.Endpoint.LOGS.path, object : Promise<Any?> {
                override fun resolve(value: Any?) {
                    database.send(Command.DeleteMessage(messageIds, null, CompletableDeferred<Any?>()))
                    database.send(Command.DeleteMetric(metricIds, null, CompletableDeferred<Any?>()))
                    result.complete(value)
                }

                override fun reject(error: Throwable) {
                    database.send(Command.UnMarkMessage(messageIds, CompletableDeferred<Any?>()))
                    database.send(Command.UnMarkMetric(metricIds, CompletableDeferred<Any?>()))
                    // The failure completes with null rather than an exception, so a failed send
                    // does not throw out of flush.
                    result.complete(null)
                }
            })
            result.await()
        }
    }

    override fun trackEvent(event: TelemetryPayload) {
        config = event
    }

    override fun setUserId(id: String) {
        synchronized(ids) { ids["userId"] = id }
    }

    override fun associateIds(idA: UUID?, idB: UUID?) {
        synchronized(ids) {
            // A null id is stored as the string "null", because Kotlin's toString on a null
            // reference gives that.
            ids["userId"] = idA.toString()
            ids["installId"] = idB.toString()
        }
    }

    override fun getLogger(): Logger = this

    override fun close() {
    }

    private companion object {
        const val TAG = "BelriZa"
        const val BATCH_SIZE = 100
    }
}
