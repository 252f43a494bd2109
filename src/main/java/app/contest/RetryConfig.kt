/*
 * Holds a retry count limit and a delay in milliseconds, both mutable.
 */
package app.contest

class RetryConfig {
    @JvmField var maxRetries: Int = 5
    @JvmField var delayMillis: Int = 2500
}
