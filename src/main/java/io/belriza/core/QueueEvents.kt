package io.belriza.core

/**
 * Signals sent to the publish queue's flush channel.
 */
sealed class QueueEvents {
    /** Send the stored events now. */
    object FlushEvent : QueueEvents()
}
