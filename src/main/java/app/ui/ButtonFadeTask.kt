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
     * thread. This throws if the fragment is no longer attached.
     */
    override fun run() {
        // Runs on the UI thread
        fragment.requireActivity().runOnUiThread(CopyFeedbackResetRunnableB(
            drawable = drawable,
            textView = view,
            fragment = fragment
        ))
    }
}
