package app.ui

import android.view.View
import java.util.TimerTask

/**
 * Runs on the Timer thread and only retints the existing background drawable.
 */
class ToggleTintTask(val view: View, val tint: Int) : TimerTask() {

    override fun run() {
        view.background.setTint(tint)
    }
}
