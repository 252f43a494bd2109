/*
 * Runs one of three actions chosen by c on four captured values: a static call on q_2.a_2,
 * scheduling an event on a DefaultScheduler, or a blocking HTTP GET whose body goes to a callback
 * on the main thread. The values are cast by position in each branch, so c must match what was
 * captured. The HTTP branch does its network I/O on whatever thread runs this runnable.
 */
package com.applovin.exoplayer2.h

import android.content.Context
import android.os.Handler
import android.util.Log
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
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
    override fun run() {
        when (c) {
            0 -> {
                q_2.a_2.e(d as q_2.a_2, e as q_2, f as j_2, g as m_2)
            }
            1 -> {
                val scheduler = d as DefaultScheduler
                val transportContext = e as TransportContext
                val callback = f as TransportScheduleCallback
                val event = g as EventInternal
                // The scheduling body reads the scheduler's private backend registry and guard, so
                // it runs through the served scheduler's own entry, which posts that same body.
                scheduler.schedule(transportContext, event, callback)
            }
            else -> {
                val urlObj = d as URL
                val context = e as Context
                val url = f as String
                val callback = g as Function1<*, *>
                val conn: HttpURLConnection = urlObj.openConnection() as HttpURLConnection
                conn.requestMethod = "GET"
                conn.setRequestProperty("Accept", "application/json")
                // When the request throws, responseCode stays 0, and the check below treats that
                // as a failure, so every error still ends in the log line and the disconnect.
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
                    // The lines are joined without separators, so the response's line breaks are
                    // dropped; use closes the reader even if reading throws.
                    InputStreamReader(inputStream, Charsets.UTF_8).buffered().use { reader: BufferedReader -> reader.lines().forEach { response.append(it) } }
                    // The callback is posted to the context's main looper, so it runs on the UI
                    // thread after this runnable has returned.
                    @Suppress("UNCHECKED_CAST")
                    Handler(context.mainLooper).post { (callback as (String) -> Unit)(response.toString()) }
                } else {
                    // Any status other than 200 is only logged, and the callback is never called.
                    Log.e("HTTP FAILED", "HTTP request failed $url")
                }
                // The connection is released on both the success and the failure path.
                conn.disconnect()
            }
        }
    }
}
