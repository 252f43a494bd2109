/*
 * Two touch listeners share one class, and each public constructor fixes the branch to match the
 * owner type it accepts, so the cast in onTouch matches that constructor. Branch 0, for a
 * PrizeFragment, acts only on ACTION_UP. It copies the claim code to the clipboard, runs the
 * layout's background transition over 500 ms, and shows the copied label. It then hands the
 * fragment, drawable and label to a ButtonFadeTask that fires 2000 ms later on a fresh Timer
 * thread. Branch 1, for an AdFragment, gives the watch-ad button a press effect. Its first release
 * disables the button, shows the loading text, and asks MainActivity to run an AdFinishedLambda.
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
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.util.Timer

/**
 * The constructor is private because an arbitrary owner or branch could fail the casts in onTouch.
 */
class CodeCopyListener private constructor(private val owner: Any, private val layout: FrameLayout, private val branch: Int)
    : View.OnTouchListener {
    constructor(owner: PrizeFragment, codeLayout: FrameLayout) : this(owner, codeLayout, 0)
    constructor(layout: FrameLayout, owner: AdFragment) : this(owner, layout, 1)

    override fun onTouch(touchedView: View, event: MotionEvent): Boolean {
        when(branch) {
            0 -> {
                val claimPrizeFragment = owner as PrizeFragment
                val claimPrizeCodeLayout = layout
                if (event.action == MotionEvent.ACTION_UP) {
                    // Branch 0 has no pressed state. A copy happens on every release, including
                    // repeated taps while the copied label is still shown.
                    touchedView.performClick()
                    Analytics.getInstance().playSound(claimPrizeFragment.context, "tap")

                    val clipboard = claimPrizeFragment.requireContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Throws if claim is null when the button is released.
                    val clip = ClipData.newPlainText("simple text", claimPrizeFragment.claim!!.claimCode)
                    clipboard.setPrimaryClip(clip)
                    // This cast throws unless the layout's background drawable is a
                    // TransitionDrawable.
                    val unwrappedDrawable = claimPrizeCodeLayout.background as TransitionDrawable
                    unwrappedDrawable.startTransition(500)
                    val copyText = claimPrizeCodeLayout.findViewById<TextView>(R.id.copy_code_button_text)
                    copyText.text = claimPrizeFragment.resources.getString(R.string.copied)

                    // Each tap creates its own non-daemon Timer. The task therefore runs on that
                    // timer's background thread, not on the main thread.
                    val resetTimer = Timer("prizeCopied", false)
                    val task = ButtonFadeTask(claimPrizeFragment, unwrappedDrawable, copyText)
                    resetTimer.schedule(task, 2000L)
                }
                return true
            }
            else -> {
                val watchAdLayout = layout
                val watchAdFragment = owner as AdFragment
                when(event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The elevation is saved on the fragment so ACTION_UP and ACTION_CANCEL
                        // can restore it.
                        watchAdFragment.savedElevation = watchAdLayout.elevation
                        watchAdLayout.elevation = 0f
                        watchAdLayout.alpha = 0.5f
                    }
                    MotionEvent.ACTION_UP -> {
                        // adFinished works as a once-only latch. It is set before the ad is
                        // requested, so every later release skips this whole block.
                        if (!watchAdFragment.adFinished) {
                            touchedView.performClick()
                            Analytics.getInstance()
                                .playSound(watchAdFragment.context, "tap")
                            watchAdFragment.adFinished = true
                            watchAdLayout.elevation = watchAdFragment.savedElevation
                            watchAdLayout.alpha = 1.0f
                            // Swapping in the disabled background signals that the button no
                            // longer reacts.
                            watchAdLayout.setBackgroundResource(R.drawable.rounded_rect_disabled)
                            if (watchAdFragment.adTimerView != null) {
                                watchAdFragment.adTimerView?.text =
                                    watchAdFragment.resources.getString(R.string.watch_ad_timer_loading)
                            }

                            // The `is` test also covers null, so a detached fragment only changes
                            // its own visuals and requests nothing.
                            if (watchAdFragment.activity != null && watchAdFragment.activity is MainActivity) {
                                val app = watchAdFragment.activity as MainActivity
                                val action = AdFinishedLambda(watchAdFragment)
                                app.requestAction(action)
                            }
                        }
                    }
                    // Cancel restores the look without setting the latch, so the ad can still be
                    // requested on a later tap.
                    MotionEvent.ACTION_CANCEL -> {
                        watchAdLayout.elevation = watchAdFragment.savedElevation
                        watchAdLayout.alpha = 1.0f
                    }
                }
                return true
            }
        }
    }
}
