package app.ui

import android.graphics.drawable.TransitionDrawable
import android.widget.TextView
import java.util.TimerTask

class PrizeFadeTask(
    private val fragment: PrizeFragment,
    private val drawable: TransitionDrawable,
    private val view: TextView
) : TimerTask() {
    override fun run() {
        // The timer thread cannot touch views, so the reset is posted to the UI thread.
        // Nothing is posted once the fragment is detached.
        fragment.activity?.runOnUiThread(CopyFeedbackResetRunnableC(
            drawable = drawable,
            textView = view,
            fragment = fragment
        ))
    }
}
