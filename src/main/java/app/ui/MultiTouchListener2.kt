/*
 * Shared touch listener whose kind, fixed by the constructor, picks one of four behaviors: the
 * IronSource offerwall from EarnMoreFragment, referral sharing, app sharing, or focusing the name
 * field on UserProfileFragment. The untyped slots first, second and third mean different things
 * per kind, and onTouch casts them back on every event, so a wrong pairing fails with
 * ClassCastException only when touched. The button branches show a pressed look on down and undo
 * it on cancel or up. Every action runs on up only.
 */
package app.ui

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import ads.waterfall.Analytics
import com.ironsource.mediationsdk.IronSource
import com.talletec.dailywinr.activities.MainActivity

class MultiTouchListener2 : View.OnTouchListener {
    /**
     * 0 is offers, 1 is referral and 2 is share; 3 and any other value take the profile branch.
     */
    val kind: Int
    val first: Any
    val second: View
    val third: Any

    /**
     * Profile constructor: the fragment goes in first and the EditText in third, the reverse order
     * of the other constructors, matching the else branch's casts.
     */
    constructor(second: View, first: UserProfileFragment, third: EditText) {
        kind = 3
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * kind must be 1 with a ReferralFragment or 2 with a ShareFragment; any other value falls to the
     * UserProfileFragment branch and fails its cast.
     */
    constructor(first: FrameLayout, second: View, third: Fragment, kind: Int) {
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
                    // The resting elevation is saved in savedElevation so that cancel or up can
                    // restore it after the pressed look.
                    MotionEvent.ACTION_DOWN -> {
                        earnMoreFragment.savedElevation = offersTouch.elevation
                        offersTouch.elevation = 0f
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        offersTouch.elevation = earnMoreFragment.savedElevation
                    }
                    MotionEvent.ACTION_UP -> {
                        // performClick runs before the sound and offerwall, so the button's own
                        // click listener also sees the tap.
                        bntOffers.performClick()
                        Analytics.getInstance().playSound(earnMoreFragment.context, "tap")
                        offersTouch.elevation = earnMoreFragment.savedElevation
                        // The offerwall opens only when the host is a MainActivity and IronSource
                        // reports one available. Otherwise the tap only plays the sound and
                        // restores elevation.
                        if (earnMoreFragment.activity != null && earnMoreFragment.activity is MainActivity) {
                            val currentActivity: MainActivity = earnMoreFragment.activity as MainActivity
                            if (IronSource.isOfferwallAvailable()) {
                                IronSource.showOfferwall()
                            }
                        }
                    }
                }
            }
            1 -> {
                var referralTouch = first as FrameLayout
                var bntReferral = second
                var homeFragment = third as ReferralFragment
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Half alpha marks the press, and both cancel and up set it back to 1.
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
            2 -> {
                var appTouch = first as FrameLayout
                var bntShare = second
                var offerFragment = third as ShareFragment
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        appTouch.alpha = 0.5f;
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        appTouch.alpha = 1f;
                    }
                    MotionEvent.ACTION_UP -> {
                        bntShare.performClick()
                        Analytics.getInstance().playSound(offerFragment.context, "tap")
                        appTouch.alpha = 1f;
                        // Same pattern as referral: the press dims the frame, and only a completed
                        // tap calls shareApp.
                        offerFragment.shareApp()
                    }
                }
            }
            else -> {
                var bntAction = second
                // Here first holds the fragment and third the EditText, as the three-argument
                // profile constructor stores them.
                var accountFragment = first as UserProfileFragment
                var inputRef = third as EditText
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        bntAction.performClick()
                        // Focus and keyboard are given only while the profile is in edit mode and
                        // input is not locked. Otherwise up only clicks the button.
                        if (accountFragment.editing && !accountFragment.inputLocked) {
                            accountFragment.highlightInput("name")
                            inputRef.requestFocus()
                            val imm = (accountFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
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
