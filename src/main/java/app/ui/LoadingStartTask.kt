/*
 * Timer task that posts the first dot-animation step, LoadingStepX, to the UI thread.
 */
package app.ui

import java.util.TimerTask

class LoadingStartTask(
    val target: LoadingFragment,
    private val delayMs: Long
) : TimerTask() {
    override fun run() {
        target.activity?.runOnUiThread(LoadingStepX(target, delayMs))
    }
}
