/*
 * Touch listeners for a referral copy button and a leaderboard tab, each acting only on ACTION_UP
 * and returning true so it consumes every event of the gesture. The copy listener puts a link on
 * the clipboard, starts the button's background transition and swaps its label to the copied text.
 * It then hands the transition and label to ReferralDismissCheckTask, which a timer runs two
 * seconds later. The tab listener plays a tap sound and switches the leaderboard fragment to page
 * 3.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.drawable.TransitionDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.contest.AccountManager
import ads.waterfall.Analytics
import com.talletec.dailywinr.R
import java.util.Timer
import java.util.concurrent.TimeUnit

internal class CopyReferralLinkTouchListener(private val referralFragment: ReferralFragment, private val copyButton: FrameLayout) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            v.performClick()
            Analytics.getInstance().playSound(referralFragment.context, "tap")
            val referralLink: String
            val account = AccountManager.getInstance()
            // The link is built from account.user when one is set; with no user it falls back to
            // the fixed site address.
            if (account.user != null) {
                referralLink = "https://" + account.user!!.zipCode
            } else {
                referralLink = "https://contest-app.example"
            }
            val clipboard = referralFragment.requireContext().getSystemService("clipboard") as ClipboardManager?
            val clip = ClipData.newPlainText("simple text", referralLink)
            clipboard!!.setPrimaryClip(clip)
            val drawable = copyButton.background
            // The cast expects the button background to be a TransitionDrawable; with any other
            // background, transition is null and the !! on the next line throws.
            val transition = drawable as TransitionDrawable?
            transition!!.startTransition(500)
            val anchorText = copyButton.findViewById<View>(R.id.copy_referral_button_text) as TextView
            anchorText.text = referralFragment.resources.getString(R.string.copied)
            // A new non-daemon timer thread is created on every tap, so repeated taps each
            // schedule their own task.
            Timer("prizeCopied", false).schedule(ReferralFragment.ReferralDismissCheckTask(referralFragment, transition, anchorText), TimeUnit.SECONDS.toMillis(2))
        }
        return true
    }

}
internal class LeaderboardTabTouchListener(private val leaderboardContainer: View, private val leaderboardFragment: LeaderboardFragment) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            leaderboardContainer.performClick()
            Analytics.getInstance().playSound(leaderboardFragment.context, "tap")
            leaderboardFragment.showPage(3)
        }
        return true
    }

}
