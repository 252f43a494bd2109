package db

import android.content.Context
import android.util.Log
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject

/**
 * The one client of the app's back-end: POSTs a JSON body to `<base>/<path>` and calls back with the
 * parsed JSON object, off the caller's thread. On a network or parse error it calls back with an empty
 * object, so that the callers' in-flight flags clear.
 *
 * The base URL is a setting: the system property `dailywinr.api`, e.g. `http://127.0.0.1:8080/api/`.
 */
class ApiClient private constructor() {

    companion object {
        const val BASE_URL_PROPERTY = "dailywinr.api"
        /**
         * Created with the class, so getInstance never returns null.
         */
        private val instance = ApiClient()

        fun getInstance(): ApiClient = instance
    }

    /** Runs each request; tests may swap it. */
    var executor: Executor = Executors.newCachedThreadPool()

    /** Sent as the X-Api-Key header once login has returned it. */
    var apiKey: String = ""

    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/api/").trimEnd('/') + "/"

    fun request(path: String, context: Context?, body: JSONObject, callback: (JSONObject) -> Unit) {
        executor.execute {
            // Leading slashes are dropped, so "/login" and "login" give the same URL. The callback
            // runs on the executor's thread, not the caller's.
            callback(post(baseUrl + path.trimStart('/'), body))
        }
    }

    private fun post(url: String, body: JSONObject): JSONObject {
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = 10000
            connection.readTimeout = 20000
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            if (apiKey.isNotEmpty()) {
                connection.setRequestProperty("X-Api-Key", apiKey)
            }
            connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            // Status 400 and above read the error stream, and its JSON body is still returned.
            val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
            // errorStream can be null; that and an empty body both give an empty object.
            val text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
            if (text.isBlank()) JSONObject() else JSONObject(text)
        } catch (e: IOException) {
            Log.w("ApiClient", "$url failed: $e")
            JSONObject()
        } catch (e: JSONException) {
            Log.w("ApiClient", "$url answered no JSON: $e")
            JSONObject()
        } finally {
            // Runs on success and on failure alike, releasing the connection.
            connection?.disconnect()
        }
    }
}
