package app.ui

import android.widget.FrameLayout
import java.util.TimerTask

/**
 * Runs on the "profileSaved" Timer thread two seconds after a saved profile, and puts the form
 * back in its locked state (LockedProfileFieldsRunnable) on the UI thread; nothing happens once
 * the fragment has left its activity.
 */
class ShowLayoutsTask(
    private val fragment: UserProfileFragment,
    private val button: FrameLayout,
    private val container: FrameLayout
) : TimerTask() {
    override fun run() {
        // The activity is read once, when the timer fires. If it is null, nothing is queued and
        // the form stays as it is.
        fragment.activity?.runOnUiThread(LockedProfileFieldsRunnable(button, container, fragment))
    }
}
