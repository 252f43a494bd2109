/*
 * Runnable that advances the resume countdown by calling startResumeCountdown once.
 */
package app.ui

class ResumeCountdownRunnable(private val fragment: AdFragment): Runnable {
    override fun run() {
        fragment.startResumeCountdown()
    }
}
