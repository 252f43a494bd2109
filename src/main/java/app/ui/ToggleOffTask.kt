/*
 * Tints a view's background with the given color from a Timer thread.
 */
package app.ui

import android.view.View
import java.util.TimerTask

class ToggleOffTask(private val view: View, private val tintColor: Int) : TimerTask() {
    override fun run() {
        view.background.setTint(tintColor)
    }
}
