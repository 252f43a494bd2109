/*
 * Runnable that advances the ad countdown by calling startAdCountdown once.
 */
package app.ui

class AdCountdownRunnable(private val fragment: AdFragment): Runnable {
    override fun run() {
        fragment.startAdCountdown()
    }
}
