/*
 * Sends an HttpRequest built by RequestEncoder over HttpURLConnection on the IO dispatcher and
 * reports the result through a ResponseCallback. send encodes the payloads, gzips any body in
 * memory, configures and opens the connection, and streams the body under a coroutine write
 * timeout. It then hands off to processResponse, which reads the success or error stream and
 * decodes it through the same encoder. Connect and read timeouts are enforced by the connection
 * itself, and all three timeouts are copied from Builder when build() runs.
 */
package io.belriza

import java.io.IOException
import android.net.TrafficStats
import io.belriza.network.HttpRequest
import io.belriza.network.HttpResponse
import io.belriza.network.RequestEncoder
import io.belriza.network.ResponseCallback
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield

class HttpSender private constructor(builder: Builder) {
  class Builder(
    private val environment: Environment
  ) {
    /**
     * Each timeout defaults to 30 seconds in milliseconds; the write timeout is a Long because it
     * feeds withTimeoutOrNull.
     */
    private var readTimeout: Int = 30_000
    private var connectTimeout = 30_000
    private var writeTimeout = 30_000L

    fun getReadTimeout(): Int {
      return readTimeout
    }

    fun getConnectTimeout(): Int {
      return connectTimeout
    }

    fun getWriteTimeout(): Long {
      return writeTimeout
    }

    fun build(): HttpSender {
      return HttpSender(this)
    }
  }

  private val connectTimeout: Int = builder.getConnectTimeout()
  private val readTimeout: Int = builder.getReadTimeout()
  private val writeTimeout: Long = builder.getWriteTimeout()

  private fun setRequestHeaders(connection: HttpURLConnection, headers: Map<String, String>) {
    for ((key, value) in headers) {
      connection.setRequestProperty(key, value)
    }
  }

  private fun isGzipEncoded(connection: HttpURLConnection): Boolean {
    // headerFields maps a header name to all its values; a missing header means no gzip, and a
    // match needs one value to equal gzip exactly.
    val contentEncoding = connection.headerFields["Content-Encoding"] ?: return false
    return contentEncoding.contains("gzip")
  }

  /**
   * Reads the whole body into memory as UTF-8 text, unzipping first when the response says gzip;
   * use closes both the reader and the underlying stream.
   */
  private fun readBody(connection: HttpURLConnection, inputStream: InputStream): String {
    return if (isGzipEncoded(connection)) {
      GZIPInputStream(
        inputStream
      ).use { it.bufferedReader(Charsets.UTF_8).use { reader -> reader.readText() } }
    } else {
      inputStream.use { it.bufferedReader(Charsets.UTF_8).use { reader -> reader.readText() } }
    }
  }

  private suspend fun writeRequestBody(
    outputStream: OutputStream,
    body: ByteArray,
    exception: AtomicReference<Exception?>
  ): Boolean {
    // On timeout withTimeoutOrNull yields null, which the elvis turns into false; the caller tells
    // a timeout from a write error only by whether exception was set.
    return withTimeoutOrNull(writeTimeout) {
      try {
        outputStream.use {
          val chunkSize = 8192
          for (i in body.indices step chunkSize) {
            // Suspension point between chunks, so the write timeout can cancel the upload
            yield()
            // The last chunk takes the remainder: a 20000-byte body writes 8192 bytes at 0, 8192
            // at 8192, then 3616 at 16384.
            val remaining = body.size - i
            outputStream.write(body, i, if (remaining > chunkSize) chunkSize else remaining)
            outputStream.flush()
          }
        }
        true
      } catch (ignored: CancellationException) {
        false
      } catch (e: Exception) {
        // Stored for send, which attaches it as the cause of the failure it reports.
        exception.set(e)
        false
      }
    } ?: false
  }

  suspend fun send(
    urlRequest: HttpRequest,
    payloads: List<EventPayload>,
    callback: ResponseCallback,
    contentType: String = "application/json; charset=utf-8"
  ) {
    withContext(Dispatchers.IO) {
      val encoder = RequestEncoder(payloads)
      val encoded = encoder.encode(urlRequest)
      // use closes the GZIP stream, which writes its trailer, before toByteArray reads the buffer,
      // so the compressed bytes are complete.
      val outputBytes = if (encoded.body() == null) {
        null
      } else {
        val byteArrayStream = ByteArrayOutputStream()
        GZIPOutputStream(byteArrayStream).use { zip ->
          val body = encoded.body()
          zip.write(body.toByteArray(StandardCharsets.UTF_8))
        }
        byteArrayStream.toByteArray()
      }
      val url = URL(encoded.url())
      val exception = AtomicReference<Exception?>()

      var connection: HttpURLConnection? = null
      try {
        connection = (url.openConnection() as HttpURLConnection)
        connection.requestMethod = encoded.method().name

        // These settings must come before connect(); fixed-length mode uses the compressed size,
        // since those are the bytes written.
        outputBytes?.let {
          connection.setRequestProperty("Content-Type", contentType)
          connection.doOutput = true
          connection.setFixedLengthStreamingMode(it.size)
        }

        setRequestHeaders(connection, encoded.headers())
        connection.connectTimeout = connectTimeout
        connection.readTimeout = readTimeout

        // Tags this thread's socket traffic for Android network statistics, using the thread id
        // cut down to an Int.
        TrafficStats.setThreadStatsTag(Thread.currentThread().id.toInt())
        connection.connect()

        val requestComplete = if (outputBytes == null) {
          true
        } else {
          writeRequestBody(connection.outputStream, outputBytes, exception)
        }

        if (requestComplete) {
          processResponse(connection, callback, encoded, encoder)
        } else {
          // A timeout and a write exception both end here with this message; only the second
          // carries a cause.
          val message = "WriteTimeOut, exceed timeout limit of $writeTimeout ms"
          val ex = exception.get()
          if (ex == null) {
            callback.onFailure(IOException(message))
          } else {
            callback.onFailure(IOException(message, ex))
          }
        }
      } catch (e: SocketTimeoutException) {
        // Connect and read timeouts get a fixed message; any other exception, including one thrown
        // from processResponse or the callback, reaches onFailure unchanged.
        callback.onFailure(IOException("Operation timed out", e))
      } catch (e: Exception) {
        callback.onFailure(e)
      } finally {
        // Runs on every path, releasing the connection after the response was read or the failure
        // reported.
        connection?.disconnect()
      }
    }
  }


  private suspend fun processResponse(
    connection: HttpURLConnection,
    callback: ResponseCallback,
    request: HttpRequest,
    encoder: RequestEncoder
  ) {
    withContext(Dispatchers.IO) {
      // Codes outside 2xx read errorStream, which can be null when the server sent no body; that
      // case gives an empty string.
      val isSuccessful = connection.responseCode in 200..299
      val inputStream: InputStream? =
        if (isSuccessful) connection.inputStream else connection.errorStream

      val body = if (inputStream == null) "" else readBody(connection, inputStream)

      val responseBuilder = HttpResponse.ResponseBuilder(request)
      responseBuilder.setBody(body)
      responseBuilder.setMessage(connection.responseMessage)
      responseBuilder.setCode(connection.responseCode)
      // The raw response is decoded by the same encoder that built the request before the callback
      // receives it.
      callback.onResponse(encoder.decode(responseBuilder.build()))
    }
  }
}
