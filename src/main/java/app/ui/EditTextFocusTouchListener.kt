/*
 * Touch listener that, on release, clicks the view, focuses the input and asks for the soft
 * keyboard. On screens not flagged large, it also lifts the container so the keyboard does not
 * cover the field.
 */
package app.ui

import android.content.Context
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.contest.ScreenLayout

class EditTextFocusTouchListener(
    val view: View,
    val input: EditText,
    val fragment: MainMenuFragment,
    val container: ConstraintLayout,
    val metrics: DisplayMetrics
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if(event.action == MotionEvent.ACTION_UP) {
            view.performClick()
            input.requestFocus()
            val imm = (fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            if (!ScreenLayout.isLargeScreen) {
                // For example, a 2000 px display and a 600 px container give translationY -(1000 -
                // 300 - 40) = -660.
                container.translationY = -(metrics.heightPixels.toFloat() / 2 - container.height / 2 - 40)
            }
        }
        // Returning true consumes every event, including down and move, so nothing below receives
        // them.
        return true
    }
}
