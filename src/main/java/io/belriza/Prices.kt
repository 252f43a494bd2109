package io.belriza

/**
 * Turns a billing price in micros (millionths of the currency unit) into the amount [Money] holds.
 */
internal fun Long.toPrice(): Double = this / 1_000_000.0
