/*
 * Gives press feedback on four kinds of buttons and runs each kind's action on ACTION_UP after
 * performClick and a tap sound. The pressed look is lowered elevation and/or alpha 0.5; ACTION_UP
 * and ACTION_CANCEL restore it. Elevation is saved on the owning fragment between down and up.
 * Every event returns true, so ACTION_UP reaches this listener.
 */
package app.ui

import ads.waterfall.Analytics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.contest.WheelManager
import app.main.GoToWheelTask
import app.main.WheelLoadCallback
import com.talletec.dailywinr.activities.MainActivity
import java.util.Timer

class TapTouchListener(private val target: ViewGroup, private val owner: Fragment, private val view: View, private val index: Int) : View.OnTouchListener {
    /**
     * Builds kind 1, the referral share button.
     */
    constructor(target: FrameLayout, view: View, owner: ReferralFragment) : this(target, owner, view, 1)

    /**
     * The view parameter shadows the field; performClick is called on this.view, the view passed
     * to the constructor.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (index) {
            // Kind 0 expects a FrameLayout inside MoreTokensFragment. On release it restores
            // elevation from owner.savedElevation and closes the pop-up.
            0 -> {
                val target = this.target as FrameLayout
                val owner = this.owner as MoreTokensFragment
                when (motionEvent.action) { MotionEvent.ACTION_DOWN -> { owner.savedElevation = target.elevation; target.elevation = 0F; target.alpha = 0.5F } MotionEvent.ACTION_UP -> { this.view.performClick(); Analytics.getInstance().playSound(owner.context, "tap"); target.elevation = owner.savedElevation; target.alpha = 1F; owner.animateOutModal() } MotionEvent.ACTION_CANCEL -> { target.elevation = owner.savedElevation; target.alpha = 1F } }
            }
            // Kind 1 only dims alpha, with no elevation change, and shares the referral link on
            // release.
            1 -> {
                val target = this.target as FrameLayout
                val owner = this.owner as ReferralFragment
                when (motionEvent.action) { MotionEvent.ACTION_DOWN -> { target.alpha = 0.5F } MotionEvent.ACTION_UP -> { this.view.performClick(); Analytics.getInstance().playSound(owner.context, "tap"); target.alpha = 1F; owner.shareReferralLink() } MotionEvent.ACTION_CANCEL -> target.alpha = 1F }
            }
            // Kind 2 restores the visuals on every release but calls onButtonTapped only while
            // owner.isBusy is false.
            2 -> {
                val target = this.target as FrameLayout
                val owner = this.owner as UserProfileFragment
                when (motionEvent.action) { MotionEvent.ACTION_DOWN -> { owner.savedElevation = target.elevation; target.elevation = 0F; target.alpha = 0.5F } MotionEvent.ACTION_UP -> { this.view.performClick(); Analytics.getInstance().playSound(owner.context, "tap"); target.elevation = owner.savedElevation; target.alpha = 1F; if (!owner.isBusy) owner.onButtonTapped() } MotionEvent.ACTION_CANCEL -> { target.elevation = owner.savedElevation; target.alpha = 1F } }
            }
            else -> {
                // The default branch expects a ConstraintLayout in WheelSelectFragment and changes
                // elevation only.
                val target: ViewGroup = this.target as ConstraintLayout
                val owner = this.owner as WheelSelectFragment
                // On release inside MainActivity it shows the typemark, clears hasPendingAction,
                // marks WheelManager unloaded, reloads it, and schedules GoToWheelTask after 5000
                // ms.
                when (motionEvent.action) { MotionEvent.ACTION_DOWN -> { owner.savedElevation = target.elevation; target.elevation = 0F } MotionEvent.ACTION_UP -> { this.view.performClick(); Analytics.getInstance().playSound(owner.context, "tap"); target.elevation = owner.savedElevation; if (owner.activity != null && owner.activity is MainActivity) { val activity = owner.activity as MainActivity; activity.showTypemark(); activity.hasPendingAction = false; WheelManager.getInstance().loaded = false; WheelManager.getInstance().load(activity, WheelLoadCallback(activity)); Timer("goToWheel", false).schedule(GoToWheelTask(activity), 5000) } } MotionEvent.ACTION_CANCEL -> target.elevation = owner.savedElevation }
            }
        }
        return true
    }
}
