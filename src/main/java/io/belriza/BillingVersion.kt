package io.belriza

/**
 * The billing library API a reflective billing client is written against; its name goes into
 * the client's log messages.
 */
internal enum class BillingVersion {
    /**
     * The only constant; its name is what appears in the client's log messages.
     */
    V4
}
