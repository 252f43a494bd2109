/*
 * Shared touch listener whose constructor-fixed kind picks the behavior. Kind 0 opens the Adjoe
 * offerwall from EarnMoreFragment, 1 hands a launch action to the activity and closes the
 * MoreTokensFragment modal, 2 shares the referral link, and any other value focuses the email
 * field on UserProfileFragment. The untyped slots first, second and third are cast back on each
 * event according to kind, so a mismatched pairing fails only at touch time. Press feedback is
 * applied on down and undone on cancel or up, while the actions run on up.
 */
package app.ui

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import ads.waterfall.Analytics
import app.offers.OfferwallListener2
import com.talletec.dailywinr.activities.MainActivity
import io.adjoe.sdk.Adjoe
import io.adjoe.sdk.AdjoeException

class MultiTouchListener3 : View.OnTouchListener {
    val kind: Int
    val first: Any
    val second: View
    val third: Any

    /**
     * Profile constructor for the email field: the fragment goes in first, the EditText in third,
     * and kind is 3.
     */
    constructor(second: View, first: UserProfileFragment, third: EditText) {
        kind = 3
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * kind 1 needs a TextView and a MoreTokensFragment, and kind 2 a FrameLayout and a ReferralFragment;
     * other values fall to the UserProfileFragment branch.
     */
    constructor(first: View, second: View, third: Fragment, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Offers constructor, which pairs a FrameLayout in first with an EarnMoreFragment in third and
     * sets kind 0.
     */
    constructor(first: FrameLayout, third: EarnMoreFragment, second: View) {
        kind = 0
        this.first = first
        this.second = second
        this.third = third
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when(kind) {
            0 -> {
                var offersTouch = first as FrameLayout
                var bntOffers = second
                var earnMoreFragment = third as EarnMoreFragment
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The resting elevation is kept in the fragment so that cancel or up can
                        // restore it after the pressed look.
                        earnMoreFragment.savedElevation = offersTouch.elevation
                        offersTouch.elevation = 0f
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        offersTouch.elevation = earnMoreFragment.savedElevation
                    }
                    MotionEvent.ACTION_UP -> {
                        bntOffers.performClick()
                        Analytics.getInstance().playSound(earnMoreFragment.context, "tap")
                        offersTouch.elevation = earnMoreFragment.savedElevation
                        if (earnMoreFragment.activity != null && earnMoreFragment.activity is MainActivity) {
                            val currentActivity: MainActivity = earnMoreFragment.activity as MainActivity
                            // The listener is registered before the intent is requested, so it is
                            // in place when the offerwall opens.
                            Adjoe.setOfferwallListener(OfferwallListener2(currentActivity));
                            // Only AdjoeException is caught here; any other exception from
                            // startActivity still propagates.
                            try {
                               currentActivity.startActivity(Adjoe.getOfferwallIntent(currentActivity))
                            } catch (e: AdjoeException) {
                               // Offerwall could not be opened; ignored
                            }
                        }
                    }
                }
            }
            1 -> {
                var viewValueText = first as TextView
                var bntRewardView = second
                var cardFragment = third as MoreTokensFragment
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Kind 1 dims the value text itself rather than a frame.
                        viewValueText.alpha = 0.5f;
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        viewValueText.alpha = 1f;
                    }
                    MotionEvent.ACTION_UP -> {
                        bntRewardView.performClick()
                        Analytics.getInstance().playSound(cardFragment.context, "tap")
                        viewValueText.alpha = 1f
                        // Unlike kind 0, this casts without checking, so the fragment must be
                        // attached to a MainActivity when the tap ends.
                        val currentActivity = cardFragment.activity as MainActivity
                        // The ActivityLaunchAction built from bonusState is passed to
                        // queueAfterModal before animateOutModal starts, so it is registered
                        // before the modal begins closing.
                        currentActivity.queueAfterModal(ActivityLaunchAction(cardFragment.bonusState, currentActivity))
                        cardFragment.animateOutModal()
                    }
                }
            }
            2 -> {
                var referralTouch = first as FrameLayout
                var bntReferral = second
                var homeFragment = third as ReferralFragment
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        referralTouch.alpha = 0.5f;
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        referralTouch.alpha = 1f;
                    }
                    MotionEvent.ACTION_UP -> {
                        bntReferral.performClick()
                        Analytics.getInstance().playSound(homeFragment.context, "tap")
                        referralTouch.alpha = 1f;
                        // Sharing happens only on up, after alpha is restored, so a cancelled
                        // gesture never shares.
                        homeFragment.shareReferralLink()
                    }
                }
            }
            else -> {
                var bntAction = second
                var accountFragment = first as UserProfileFragment
                var inputRef = third as EditText
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        bntAction.performClick()
                        if (accountFragment.editing && !accountFragment.inputLocked) {
                            // Marks the email field here; MultiTouchListener2's profile branch
                            // marks name.
                            accountFragment.highlightInput("email")
                            inputRef.requestFocus()
                            val imm = (accountFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
                            // The keyboard is requested only after focus moves to inputRef, since
                            // showSoftInput targets the focused view.
                            imm.showSoftInput(inputRef, InputMethodManager.SHOW_IMPLICIT)
                        }
                    }
                }
            }
        }
        // Returning true on down is what keeps the cancel and up of the same gesture coming to
        // this listener.
        return true
    }
}
