package app.ui

import ads.waterfall.Analytics
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * The profile's restore button: pressed feedback (the button's elevation is kept in
 * pendingEntries while it is down, as the other profile buttons do), and on release the e-mail
 * prompt of UserProfileFragment.promptRestore. kind names the button for the listener's callers.
 */
class ButtonPressListener(
    private val button: FrameLayout,
    private val fragment: UserProfileFragment,
    private val view: View,
    private val kind: Int
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                fragment.pendingEntries = button.elevation
                button.elevation = 0f
                button.alpha = 0.5f
            }
            MotionEvent.ACTION_UP -> {
                view.performClick()
                Analytics.getInstance().playSound(fragment.context, "tap")
                button.elevation = fragment.pendingEntries
                button.alpha = 1.0f
                if (!fragment.inputLocked) fragment.promptRestore()
            }
            MotionEvent.ACTION_CANCEL -> {
                button.elevation = fragment.pendingEntries
                button.alpha = 1.0f
            }
        }
        return true
    }
}
