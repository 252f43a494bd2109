package app.protocol

/** The version of the messaging protocol in use. */
object ProtocolInfo {
    /**
     * Not const, so Java callers read the field rather than an inlined value.
     */
    @JvmField
    val version: Int = 1
}
