/*
 * On release, branch 0 copies the prize claim's pin in the same way the code-copy listener does.
 * It runs the background transition, shows the copied label, and hands off to a PrizeFadeTask
 * after 2000 ms. Every other branch drives the notifications toggle of a UserProfileFragment.
 * While the fragment is editing and input is not locked, each release flips notificationsOn and
 * slides the circle view over TOGGLE_TIME ms. It also asks a TintViewTask to recolour the circle
 * 100 ms later. Both branches react only to ACTION_UP but consume every event.
 */
package app.ui

import ads.waterfall.Analytics
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.talletec.dailywinr.R
import java.util.Timer

/**
 * Branch 0 expects a PrizeFragment owner and FrameLayout target; any other branch expects a View
 * owner and an UserProfileFragment target, the reverse roles.
 */
class PinCopyToggleListener(private val owner: Any, private val target: Any, private val branch: Int)
    : View.OnTouchListener {
    /**
     * The branch is checked on every touch, so a wrong owner or target type throws a
     * ClassCastException at the first touch, not at construction.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when(branch) {
            0 -> {
                val prizeFragment = owner as PrizeFragment
                val claimTargetCodeLayout = target as FrameLayout
                if (event.action == MotionEvent.ACTION_UP) {
                    v.performClick()
                    Analytics.getInstance().playSound(prizeFragment.context, "tap")

                    val clipboard = prizeFragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // `claim!!` throws if the fragment has no claim when the button is released.
                    val clip = ClipData.newPlainText("simple text", prizeFragment.claim!!.pin)
                    clipboard.setPrimaryClip(clip)
                    val unwrappedDrawable = claimTargetCodeLayout.background as TransitionDrawable
                    unwrappedDrawable.startTransition(500)
                    val copyText = claimTargetCodeLayout.findViewById<TextView>(R.id.copy_pin_button_text)
                    copyText.text = prizeFragment.resources.getString(R.string.copied)

                    // A separate non-daemon Timer is created for each tap, and the fade task runs
                    // on its thread 2000 ms later.
                    val resetTimer = Timer("prizeCopied", false)
                    val task = PrizeFadeTask(prizeFragment, unwrappedDrawable, copyText)
                    resetTimer.schedule(task, 2000L)
                }
                return true
            }
            else -> {
                val toggleLayout = owner as View
                val toggleFragment = target as UserProfileFragment
                if (event.action == MotionEvent.ACTION_UP) {
                    toggleLayout.performClick()
                    Analytics.getInstance().playSound(toggleFragment.context, "tap")
                    // no action if no prizes
                    if (toggleFragment.editing && !toggleFragment.inputLocked) {
                        // The circle is looked up inside the toggle layout, so the layout must
                        // contain a view with that id.
                        val toggleObject = toggleLayout.findViewById<View>(R.id.notification_toggle_circle)
                        if (toggleFragment.notificationsOn) {
                            // off
                            val toggleBackground = toggleFragment.resources.getColor(
                                R.color.toggle_grey, null)
                            toggleFragment.notificationsOn = false
                            // With a single value, ofFloat animates from the current translationX
                            // to that target, so the position is absolute. For example, with
                            // toggleTravel 40 the circle goes to -40 when off and 40 when on, and
                            // repeated taps never add up.
                            val animator = ObjectAnimator.ofFloat(toggleObject, "translationX",
                                -toggleFragment.toggleTravel)
                            animator.duration = TOGGLE_TIME
                            animator.startDelay = 0L
                            animator.start()
                            // The tint task gets the circle and the resolved colour and fires at
                            // 100 ms, halfway through the 200 ms slide. It runs on the timer's
                            // thread, not the main thread.
                            Timer("toggle", false).schedule(TintViewTask(toggleObject, toggleBackground), 100L)
                        } else {
                            // on
                            val toggleBackground = toggleFragment.resources.getColor(
                                R.color.mild_orange, null)
                            toggleFragment.notificationsOn = true
                            val animator = ObjectAnimator.ofFloat(toggleObject, "translationX",
                                toggleFragment.toggleTravel)
                            animator.duration = TOGGLE_TIME
                            animator.startDelay = 0L
                            animator.start()
                            Timer("toggle", false).schedule(TintViewTask(toggleObject, toggleBackground), 100L)
                        }
                    }
                }
                return true
            }
        }
    }
    companion object {
        /**
         * Slide duration in milliseconds, shared by both toggle directions.
         */
        const val TOGGLE_TIME = 200L
    }
}
