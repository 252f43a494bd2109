package app.ui

import android.view.View
import java.util.TimerTask

/**
 * Invoked from a Timer thread; it posts a retint of the view's current background to the UI thread.
 */
class ButtonTintTask(val view: View, val tint: Int) : TimerTask() {

    override fun run() {
        view.post { view.background.setTint(tint) }
    }
}
