/*
 * Builds a link from the environment base URL, the package name and the awaited user ID, plus an
 * optional URL-encoded channel parameter, then tries to shorten it. If encoding or shortening
 * fails, the failure is logged and the longer URL is kept.
 */
package io.belriza

import android.content.Context
import io.belriza.core.SuspendAction
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

class ShortUrlBuilder(
    private val context: Context,
    private val environment: Environment,
    private val logger: Logger,
    private val urlShortener: UrlShortener,
    private val userIdFuture: AsyncFuture<*>,
    private val channel: String?
) : SuspendAction {

    override suspend fun execute(): String {
        // Removes every ".debug" occurrence, so "com.app.debug" becomes "com.app".
        val bundleId = context.packageName.replace(".debug", "")
        val userId = userIdFuture.await().toString()
        var result = "${environment.baseUrl}/android/$bundleId/$userId"
        if (channel != null) {
            try {
                result += "?channel=" + URLEncoder.encode(channel, StandardCharsets.UTF_8.name())
            } catch (e: UnsupportedEncodingException) {
                logger.error("Failed to encode channel with utf-8", e)
            }
        }

        try {
            val shortened = urlShortener.shorten(result)
            // Waits at most 5 seconds; any failure here is caught below and the unshortened URL is
            // returned.
            val shortenedResult = shortened[5, TimeUnit.SECONDS]
            // A shortened value that fails Latin1Validator's check is dropped without logging,
            // keeping the long URL.
            if (Latin1Validator.isValid(shortenedResult)) {
                result = shortenedResult
            }
        } catch (t: Throwable) {
            logger.error("Failed to shorten url", t)
        }
        return result
    }
}
