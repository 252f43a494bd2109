package io.belriza

import io.belriza.core.ProductDetail

/**
 * Receives the product details a billing query answers, or null when the answer had no usable list.
 */
internal fun interface ProductConsumer {
    /**
     * An empty list and null are different answers: null means the list could not be read.
     */
    fun accept(details: List<ProductDetail>?)
}
