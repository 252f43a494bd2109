package app.rewards

/** Formats the ad SDK's log messages. */
object Logger {
    /**
     * No formatting is applied; the message passes through unchanged.
     */
    @JvmStatic
    fun formatDebugMessage(message: String): String = message
}
