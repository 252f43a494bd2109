/*
 * Runs the TransitionDrawable back toward its first layer over 500 ms and resets the label's text
 * to the copy string.
 */
package app.ui

import android.graphics.drawable.TransitionDrawable
import android.widget.TextView
import com.talletec.dailywinr.R

class CopyFeedbackResetRunnable (val drawable: TransitionDrawable, val textView: TextView, val fragment: PrizeFragment) : Runnable {
    public override fun run() {
        this.drawable.reverseTransition(500)
        this.textView.text = this.fragment.getResources().getString(R.string.copy)
    }
}
