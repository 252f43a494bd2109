package com.applovin.exoplayer2.h

import android.content.Context
import android.os.Handler
import android.util.Log
import com.applovin.exoplayer2.b.b0_2
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException

/**
 * Runs the task selected by [c] on the captured values [d], [e], [f] and [g].
 */
class e0_2(val d: Any?, val e: Any?, val f: Any?, val g: Any?, val c: Int) : Runnable {
    /**
     * Each branch casts d, e, f and g to the types that its task code expects.
     */
    override fun run() {
        when (c) {
            0 -> {
                q_2.a_2.e(d as q_2.a_2, e as q_2, f as j_2, g as m_2)
            }
            1 -> {
                val scheduler = d as v3.a_2
                val transportContext = e as q3.q_2
                val callback = f as n3.h_2
                val event = g as q3.m_2
                try {
                    val backend = scheduler.c.get(transportContext.b())
                    // An unregistered backend name is reported to the callback as an
                    // IllegalArgumentException and scheduling stops.
                    if (backend == null) {
                        val str = String.format("Transport backend '%s' is not registered", transportContext.b())
                        v3.a_2.f.warning(str)
                        callback.a(IllegalArgumentException(str))
                        return
                    }
                    val decoratedEvent = backend.b(event)
                    scheduler.e.a(com.applovin.exoplayer2.a.t_2(scheduler, transportContext, decoratedEvent, 2))
                    // The callback receives null once the work is handed to scheduler.e, before
                    // that work has run; any exception is passed to it instead.
                    callback.a(null)
                } catch (e: Exception) {
                    v3.a_2.f.warning("Error scheduling event " + e.message)
                    callback.a(e)
                }
            }
            else -> {
                val urlObj = d as URL
                val context = e as Context
                val url = f as String
                val callback = g as Function1<*, *>
                val conn: HttpURLConnection = urlObj.openConnection() as HttpURLConnection
                conn.requestMethod = "GET"
                conn.setRequestProperty("Accept", "application/json")
                // Stays 0 when the request throws, so any connection failure falls into the
                // non-200 branch and only logs.
                var responseCode = 0
                try {
                    responseCode = conn.getResponseCode()
                } catch (e: UnknownHostException) {
                    Log.e("APIRequest", "Connection failed " + e.message)
                } catch (e: ConnectException) {
                    Log.e("APIRequest", "Connection failed " + e.message)
                } catch (e: Exception) {
                    Log.e("APIRequest", "Connection failed " + e.message)
                }
                if (responseCode == 200) {
                    val response = StringBuffer()
                    val inputStream = conn.inputStream
                    // Lines are appended without separators, so the callback receives the body
                    // with its line breaks removed.
                    InputStreamReader(inputStream, pc.a_2.a).buffered().use { reader: BufferedReader -> reader.lines().forEach { response.append(it) } }
                    // The callback is posted to the main looper, so it runs on the UI thread.
                    Handler(context.mainLooper).post(b0_2(callback, response, 8))
                } else {
                    Log.e("HTTP FAILED", "HTTP request failed $url")
                }
                conn.disconnect()
            }
        }
    }
}
