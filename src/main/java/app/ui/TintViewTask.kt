package app.ui

import android.view.View
import java.util.TimerTask

/**
 * Runs on the Timer's background thread and posts a retint of the existing background drawable
 * to the UI thread.
 */
class TintViewTask(val view: View, val tint: Int) : TimerTask() {

    override fun run() {
        view.post { view.background.setTint(tint) }
    }
}
