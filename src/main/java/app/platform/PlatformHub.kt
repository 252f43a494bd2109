package app.platform

/** Hands out the provider of the platform's flag values; DEFAULT is the one in use. */
class PlatformHub(private val provider: Provider) {
    fun provider(): Provider = provider

    class Provider {
        /**
         * Always null, so callers must cope with no value.
         */
        fun create(): Any? = null
    }

    companion object {
        @JvmField
        val DEFAULT = PlatformHub(Provider())
    }
}
