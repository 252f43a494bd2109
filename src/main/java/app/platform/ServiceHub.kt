package app.platform

/** Hands out the provider of the service flags; DEFAULT is the one in use. */
class ServiceHub(private val provider: Provider) {
    fun provider(): Provider = provider

    class Provider {
        /**
         * Always null, so callers must cope with no value.
         */
        fun start(): Any? = null
    }

    companion object {
        @JvmField
        val DEFAULT = ServiceHub(Provider())
    }
}
