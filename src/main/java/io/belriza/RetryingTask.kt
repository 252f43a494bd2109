package io.belriza

import android.content.Context
import io.belriza.core.SuspendAction
import kotlinx.coroutines.delay

/**
 * Runs an action up to maxTries times while its error matches the filter. Between tries it waits
 * the filter's backoff, or, when the filter gives none, 0.5 s doubled after each failure.
 */
class RetryingTask(
    private val action: SuspendAction,
    private val context: Context,
    private val logger: Logger,
    private val maxTries: Int,
    private val filter: ThrowableFilter,
    private val name: String
) : SuspendAction {
    override suspend fun execute(): Any? {
        // When the filter gives no backoff, the waits are 500, 1000, 2000 ms and so on.
        var delayMillis = 500L
        var attempt = 1
        while (true) {
            try {
                return action.execute()
            } catch (e: Exception) {
                // With maxTries 1 the first failure is final. An error the filter does not match
                // is never retried.
                if (attempt >= maxTries || !filter.matches(e)) {
                    logger.error("$name failed after $attempt tries", e)
                    throw e
                }
                // A filter backoff of 1.5 s becomes 1500 ms. A zero or negative backoff falls back
                // to the doubling delay.
                val backoff = (filter.getBackoffSeconds(e) * 1000).toLong()
                logger.debug("$name failed, retrying")
                delay(if (backoff > 0) backoff else delayMillis)
                // This doubles even when the filter's backoff was used, so a later fallback wait
                // is longer.
                delayMillis *= 2
                attempt++
            }
        }
    }
}
