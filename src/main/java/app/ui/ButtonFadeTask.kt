package app.ui

import android.graphics.drawable.TransitionDrawable
import android.widget.TextView
import java.util.TimerTask

class ButtonFadeTask(
    private val fragment: PrizeFragment,
    private val drawable: TransitionDrawable,
    private val view: TextView
) : TimerTask() {
    /**
     * The timer fires on a background thread, so the UI reset is handed to the activity's UI
     * thread. Nothing is posted once the fragment is detached.
     */
    override fun run() {
        // Runs on the UI thread
        fragment.activity?.runOnUiThread(CopyFeedbackResetRunnableB(
            drawable = drawable,
            textView = view,
            fragment = fragment
        ))
    }
}
