/*
 * Handles taps on two pop-up controls, chosen by index. Only ACTION_UP acts: it calls
 * performClick, plays the tap sound, then either opens leaderboard page 2 or slides the referral
 * box away.
 */
package app.ui

import ads.waterfall.Analytics
import android.animation.ObjectAnimator
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.util.Timer

/**
 * Index 0 expects a LeaderboardFragment owner and opens page 2. Any other value expects a
 * ReferralFragment owner and dismisses the referral box.
 */
class ModalTouchListener(val view: View, val owner: Fragment, val index: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The owner cast happens on every event, so an owner of the wrong type throws
        // ClassCastException on the first touch. The non-zero branch sets isDismissed, slides
        // referral_box below the screen over 500 ms, and schedules ShowReferralTask 200 ms later.
        when (index) {
            // event!! throws if the system passes a null event.
            0 -> { val owner = this.owner as LeaderboardFragment; if (event!!.action == MotionEvent.ACTION_UP) { view.performClick(); Analytics.getInstance().playSound(owner.context, "tap"); owner.showPage(2) } }
            else -> { val owner = this.owner as ReferralFragment; if (event!!.action == MotionEvent.ACTION_UP) { view.performClick(); Analytics.getInstance().playSound(owner.context, "tap"); owner.isDismissed = true; val activityRef = owner.activity as MainActivity; val modalBox = owner.requireView().findViewById<ConstraintLayout>(R.id.referral_box); val metrics = DisplayMetrics(); owner.activity?.windowManager?.defaultDisplay?.getMetrics(metrics); val height = metrics.heightPixels.toFloat() + modalBox.height; ObjectAnimator.ofFloat(modalBox, "translationY", height).apply { duration = 500; startDelay = 0 }.start(); Timer("referralOut", false).schedule(ReferralFragment.ShowReferralTask(activityRef), 200) } }
        }
        // Every event is consumed, including ACTION_DOWN, so the rest of the gesture keeps
        // arriving here and ACTION_UP can fire.
        return true
    }
}
