/*
 * Adapts g_2 for n5_2 events by delegating every call to the f_2 held as databaseInterface. Writes
 * wrap each event with the formatter in a u2_2, reads map each returned item with the formatter
 * and logger, and close closes the delegate.
 */
package io.belriza

import io.belriza.core.f_2
import io.belriza.core.g_2
import io.belriza.core.l_2

internal class a3_2(private val formatter: l_2, private val databaseInterface: f_2, private val logger: Logger) : g_2<n5_2> {
    override suspend fun a(event: n5_2) {
        databaseInterface.a(u2_2(event, formatter))
    }

    override suspend fun c(limit: Int): List<n5_2> {
        return databaseInterface.b(limit).map { it.a(formatter, logger) }
    }

    override suspend fun j(events: List<n5_2>) {
        // An empty list returns without calling the delegate.
        if (events.isNotEmpty()) {
            val timestamps = events.map { it.g() }
            databaseInterface.b(timestamps)
        }
    }

    override suspend fun c(timestamp: Long) {
        databaseInterface.a(timestamp)
    }

    override suspend fun e(events: List<n5_2>) {
        databaseInterface.g(events)
    }

    override suspend fun h(events: List<n5_2>) {
        databaseInterface.c(events)
    }

    override fun close() {
        databaseInterface.close()
    }
}
