/*
 * Handles taps for two unrelated buttons, chosen by the branch passed in. Branch 0 copies the
 * prize claim's URL to the clipboard on release, like the other copy buttons. It runs a 500 ms
 * background transition, shows the copied label, and gives a PrizeFadeTask the drawable and label
 * to handle 2000 ms later. Any other branch opens the contest for the given ScratchState through
 * MainActivity.showContest(state, true). Only ACTION_UP triggers work, but returning true for
 * every event keeps the gesture's later events coming to this listener.
 */
package app.ui

import ads.waterfall.Analytics
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.contest.ScratchState
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.util.Timer

/**
 * Both owner and target are cast on every touch according to branch: 0 needs a PrizeFragment and a
 * FrameLayout, any other value an UserProfileFragment and a ScratchState, or the cast throws.
 */
class PrizeTouchListener(private val owner: Fragment, private val target: Any, private val branch: Int)
    : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (branch) {
            0 -> {
                val prizeFragment = owner as PrizeFragment
                val claimTargetUrlLayout = target as FrameLayout
                if (event.action == MotionEvent.ACTION_UP) {
                    v.performClick()
                    Analytics.getInstance().playSound(prizeFragment.context, "tap")

                    val clipboard = prizeFragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // `claim!!` throws if the claim is not loaded when the URL button is released.
                    val clip = ClipData.newPlainText("simple text", prizeFragment.claim!!.claimURL)
                    clipboard.setPrimaryClip(clip)
                    // The target layout's background must be a TransitionDrawable, or this cast
                    // throws.
                    val unwrappedDrawable = claimTargetUrlLayout.background as TransitionDrawable
                    unwrappedDrawable.startTransition(500)
                    val copyText = claimTargetUrlLayout.findViewById<TextView>(R.id.copy_url_button_text)
                    copyText.text = prizeFragment.resources.getString(R.string.copied)

                    // Each tap starts its own Timer, so rapid taps schedule several overlapping
                    // fade tasks.
                    val resetTimer = Timer("prizeCopied", false)
                    val task = PrizeFadeTask(prizeFragment, unwrappedDrawable, copyText)
                    resetTimer.schedule(task, 2000L)
                }
                return true
            }
            else -> {
                val contestWonFragment = owner as UserProfileFragment
                val state = target as ScratchState
                if (event.action == MotionEvent.ACTION_UP) {
                    v.performClick()
                    Analytics.getInstance().playSound(contestWonFragment.context, "tap")

                    // This cast has no null or type check, so a release while the fragment is
                    // detached from a MainActivity throws.
                    val app = contestWonFragment.activity as MainActivity
                    app.showContest(state, true)
                }
                return true
            }
        }
    }
}
