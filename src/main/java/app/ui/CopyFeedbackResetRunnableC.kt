/*
 * Reverses the given TransitionDrawable over 500 ms, then restores the label's text to the copy
 * string.
 */
package app.ui

import android.graphics.drawable.TransitionDrawable
import android.widget.TextView
import com.talletec.dailywinr.R

class CopyFeedbackResetRunnableC (val drawable: TransitionDrawable, val textView: TextView, val fragment: PrizeFragment) : Runnable {
    public override fun run() {
        this.drawable.reverseTransition(500)
        this.textView.text = this.fragment.getResources().getString(R.string.copy)
    }
}
