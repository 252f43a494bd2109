/*
 * Runs when a wheel spin finishes. It resets the fragment's animator list, fades and bobs the
 * shadow and pointer highlight, asks the UI thread to show the winner, reports the play and
 * credits the prize, then schedules RefreshTimerTask five seconds later. A won token or ticket
 * amount is added to the account and counted up on screen by a background thread that moves from
 * the shown value toward a target stored on the fragment. runningAnimators is shared state that
 * both AnimatorUtils.animateFloat and this class add to.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import app.contest.AccountManager
import app.contest.PlayManager
import app.rewards.AnimatorUtils
import ads.waterfall.Analytics
import java.util.Timer
import java.util.concurrent.TimeUnit

class WheelSpinRunnable(private val fragment: WheelFragment) : Runnable {

    override fun run() {
        // Clearing first drops references from an earlier spin, so the list holds only this spin's
        // animators.
        fragment.runningAnimators.clear()
        if (fragment.shadowImage != null && fragment.pointerHighlight != null) {
            fragment.shadowImage!!.visibility = View.VISIBLE
            fragment.pointerHighlight!!.visibility = View.VISIBLE
            AnimatorUtils.animateFloat(fragment.shadowImage, "alpha", floatArrayOf(0.0f), 200L, 0L, fragment.runningAnimators)
            AnimatorUtils.animateFloat(fragment.pointerHighlight, "alpha", floatArrayOf(1.0f), 200L, 0L, fragment.runningAnimators)
            AnimatorUtils.animateFloat(fragment.glowImage, "alpha", floatArrayOf(1.0f), 200L, 0L, fragment.runningAnimators)
            // Each bob moves 15 px up from the current position and, in REVERSE mode, back again.
            // At 500 ms per pass, it repeats maxSegments more times after the first pass.
            val shadowAnimator = ObjectAnimator.ofFloat(fragment.shadowImage, "translationY", *floatArrayOf(fragment.shadowImage!!.translationY - 15.0f))
            shadowAnimator.duration = 500L
            shadowAnimator.startDelay = 0L
            shadowAnimator.repeatCount = fragment.maxSegments
            shadowAnimator.repeatMode = ValueAnimator.REVERSE
            shadowAnimator.start()
            fragment.runningAnimators.add(shadowAnimator)
            val pointerAnimator = ObjectAnimator.ofFloat(fragment.pointerHighlight, "translationY", *floatArrayOf(fragment.pointerHighlight!!.translationY - 15.0f))
            pointerAnimator.duration = 500L
            pointerAnimator.startDelay = 0L
            pointerAnimator.repeatCount = fragment.maxSegments
            pointerAnimator.repeatMode = ValueAnimator.REVERSE
            pointerAnimator.start()
            fragment.runningAnimators.add(pointerAnimator)
        }
        if (fragment.segmentsLayout != null) {
            // showWinner is posted to the UI thread, so it may run after the rest of this method.
            fragment.requireActivity().runOnUiThread { fragment.showWinner(true) }
        }
        val segment = fragment.wheelData
        val prize = segment?.spinner
        if (segment != null && prize != null) {
            // The syncing flag is raised before the play is reported, and ClearLoadingFlagAction
            // is passed to played as its completion action.
            AccountManager.getInstance().syncing = true
            PlayManager.getInstance().played(fragment.requireContext(), segment.wheelType, prize.prizeId, ClearLoadingFlagAction)
            // A zero amount, or a prize type other than TOKEN or TICKET, credits nothing and plays
            // no sound.
            if (prize.prizeAmount != 0) {
                if ("TOKEN".equals(prize.prizeType)) {
                    Analytics.getInstance().playSound(fragment.context, "win_token")
                    AccountManager.getInstance().addTokens(prize.prizeAmount, "")
                    fragment.tokenTarget = fragment.shownTokens + prize.prizeAmount
                    // The count-up advances in about 15 steps. Showing 20 and winning 10 gives a
                    // target of 30 and a step of 2. A target under 15 gives step 0, which is
                    // raised to 1.
                    fragment.tokenStep = fragment.tokenTarget / 15
                    if (fragment.tokenStep <= 0) {
                        fragment.tokenStep = 1
                    }
                    // Counting runs on its own thread and reads the target and step set just
                    // above.
                    Thread { fragment.countTokens() }.start()
                } else if ("TICKET".equals(prize.prizeType)) {
                    Analytics.getInstance().playSound(fragment.context, "win_ticket")
                    AccountManager.getInstance().addTickets(prize.prizeAmount)
                    fragment.ticketTarget = fragment.shownTickets + prize.prizeAmount
                    fragment.ticketStep = fragment.ticketTarget / 15
                    if (fragment.ticketStep <= 0) {
                        fragment.ticketStep = 1
                    }
                    Thread { fragment.countTickets() }.start()
                }
            }
        }
        val refreshTimer = Timer("resetWheel", false)
        // Each spin creates its own non-daemon timer thread for the reset.
        refreshTimer.schedule(RefreshTimerTask(fragment), TimeUnit.SECONDS.toMillis(5))
    }

}
