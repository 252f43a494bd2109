package app.ui

import android.view.View
import java.util.TimerTask

/**
 * Runs on the Timer's background thread, so callers must ensure touching the view there is
 * acceptable; it only retints the existing background drawable.
 */
class TintViewTask(val view: View, val tint: Int) : TimerTask() {

    override fun run() {
        view.background.setTint(tint)
    }
}
