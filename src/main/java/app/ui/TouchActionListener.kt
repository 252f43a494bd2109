/*
 * Touch listeners that give buttons a press effect and an action: ACTION_DOWN dims a view, and
 * ACTION_UP restores it, clicks the target view, plays a tap sound and runs the action.
 * ACTION_CANCEL only restores the view. Three of them also flatten a panel's elevation on press,
 * saving it in a field of their fragment so UP or CANCEL can put it back. The actions open the
 * contest terms in a Custom Tab, close a menu with its input, share the app, slide the daily bonus
 * modal off screen and prompt for a referral code. Each listener returns true, consuming the whole
 * gesture.
 */
package app.ui

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Display
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.contest.CpiTracker
import app.contest.AppState
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import ads.waterfall.Analytics
import java.util.Timer
import java.util.concurrent.TimeUnit

class ContestTermsTouchListener(private val fragment: ContestPageFragment, private val termsLabel: TextView, private val termsLink: View) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            termsLabel.alpha = 0.5f
        } else if (event.action == MotionEvent.ACTION_UP) {
            termsLink.performClick()
            Analytics.getInstance().playSound(fragment.context, "tap")
            termsLabel.alpha = 1.0f
            // The terms open only when the fragment is hosted by MainActivity; otherwise the
            // release just restores the label.
            if (fragment.activity is MainActivity) {
                val activity = fragment.activity as MainActivity
                // Open the contest terms in a custom tab
                val customTabsIntent = Intent("android.intent.action.VIEW")
                // ORing with 0xFF000000 sets the alpha byte, so the toolbar color is fully opaque.
                val toolbarColor = Color.parseColor("#2675ED") or (-16777216)
                val colorSchemeParams = Bundle()
                colorSchemeParams.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
                // A session extra, even a null binder, marks the intent as a Custom Tabs launch
                // for browsers that support them. The check keeps any session extra that is
                // already present.
                if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    val tmpExtras = Bundle()
                    androidx.core.app.BundleCompat.putBinder(tmpExtras, "android.support.customtabs.extra.SESSION", null)
                    customTabsIntent.putExtras(tmpExtras)
                }
                customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                customTabsIntent.putExtras(Bundle())
                customTabsIntent.putExtras(colorSchemeParams)
                // Share state 0 is the default share setting of the Custom Tabs protocol.
                customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
                // The first adjusted default locale supplies the Accept-Language header; a null or
                // empty tag adds no header.
                val languageTag = android.os.LocaleList.getAdjustedDefault()[0]?.toLanguageTag()
                if (!TextUtils.isEmpty(languageTag)) {
                    val headers: Bundle?
                    if (customTabsIntent.hasExtra("com.android.browser.headers")) {
                        headers = customTabsIntent.getBundleExtra("com.android.browser.headers")
                    } else {
                        headers = Bundle()
                    }
                    // An Accept-Language header already in the bundle is kept rather than
                    // replaced.
                    if (!headers!!.containsKey("Accept-Language")) {
                        headers.putString("Accept-Language", languageTag)
                        customTabsIntent.putExtra("com.android.browser.headers", headers)
                    }
                }
                customTabsIntent.data = Uri.parse("https://contest-app.example/contest_terms")
                androidx.core.content.ContextCompat.startActivity(activity, customTabsIntent, null)
            }
        } else if (event.action == MotionEvent.ACTION_CANCEL) {
            termsLabel.alpha = 1.0f
        }
        return true
    }

}
internal class MainMenuTouchListener(private val panel: FrameLayout, private val menuFragment: MainMenuFragment, private val closeButton: View) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The elevation is stored on the fragment so the UP and CANCEL branches can restore
            // it; an UP without a prior DOWN restores whatever value was last saved.
            menuFragment.savedElevation = panel.elevation
            panel.elevation = 0.0f
            panel.alpha = 0.5f
        } else if (event.action == MotionEvent.ACTION_UP) {
            closeButton.performClick()
            Analytics.getInstance().playSound(menuFragment.context, "tap")
            panel.elevation = menuFragment.savedElevation
            panel.alpha = 1.0f
            // Both callbacks fire before closeMenu, with onResult receiving the menu's current
            // input value; a null callback is skipped.
            menuFragment.onDismiss?.invoke(true)
            menuFragment.onResult?.invoke(true, menuFragment.inputValue)
            menuFragment.closeMenu()
        } else if (event.action == MotionEvent.ACTION_CANCEL) {
            panel.elevation = menuFragment.savedElevation
            panel.alpha = 1.0f
        }
        return true
    }

}
internal class ShareCloseTouchListener(private val modalPanel: FrameLayout, private val shareFragment: ShareFragment, private val closeLink: View) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            modalPanel.alpha = 0.5f
        } else if (event.action == MotionEvent.ACTION_UP) {
            closeLink.performClick()
            Analytics.getInstance().playSound(shareFragment.context, "tap")
            modalPanel.alpha = 1.0f
            // Sharing runs only on release; a cancelled gesture restores the alpha without
            // sharing.
            shareFragment.shareApp()
        } else if (event.action == MotionEvent.ACTION_CANCEL) {
            modalPanel.alpha = 1.0f
        }
        return true
    }

}
internal class DailyBonusCloseTouchListener(private val panel: FrameLayout, private val bonusFragment: DailyBonusFragment, private val closeButton: View) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            bonusFragment.elevation = panel.elevation
            panel.elevation = 0.0f
            panel.alpha = 0.5f
        } else if (event.action == MotionEvent.ACTION_UP) {
            closeButton.performClick()
            Analytics.getInstance().playSound(bonusFragment.context, "tap")
            panel.elevation = bonusFragment.elevation
            panel.alpha = 1.0f
            // requireView throws if the fragment has no view, so this branch expects the modal to
            // be showing.
            val modalBox: ViewGroup = bonusFragment.requireView().findViewById<View>(R.id.modal_box) as ConstraintLayout
            val displayMetrics = DisplayMetrics()
            var windowDisplay: Display? = null
            if (bonusFragment.activity != null && bonusFragment.activity!!.windowManager != null) {
                windowDisplay = bonusFragment.activity!!.windowManager.defaultDisplay
            }
            // With no display the metrics stay zeroed, so the box moves down by only its own
            // height. On a 2000 px tall screen with a 600 px box, the target translation is 2600.
            if (windowDisplay != null) {
                windowDisplay.getMetrics(displayMetrics)
            }
            // Slide the modal box below the bottom of the screen
            ObjectAnimator.ofFloat(modalBox, "translationY", *floatArrayOf(displayMetrics.heightPixels.toFloat() + modalBox.height)).apply {
                duration = 500L
                startDelay = 0L
            }.start()
            val hideTimer = Timer("modalOut", false)
            val ev = DailyBonusShowTask(bonusFragment)
            // DailyBonusShowTask runs 200 ms later on a new timer thread, while the 500 ms slide
            // is still running, and the callback below fires at once.
            hideTimer.schedule(ev, TimeUnit.MILLISECONDS.toMillis(200))
            bonusFragment.callback?.invoke()
        } else if (event.action == MotionEvent.ACTION_CANCEL) {
            panel.elevation = bonusFragment.elevation
            panel.alpha = 1.0f
        }
        return true
    }

}
internal class ReferralCodeTouchListener(private val panel: FrameLayout, private val profileFragment: UserProfileFragment, private val submitButton: View) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            profileFragment.pressedElevation = panel.elevation
            panel.elevation = 0.0f
            panel.alpha = 0.5f
        } else if (event.action == MotionEvent.ACTION_UP) {
            submitButton.performClick()
            Analytics.getInstance().playSound(profileFragment.context, "tap")
            panel.elevation = profileFragment.pressedElevation
            panel.alpha = 1.0f
            // Once a referral has been applied, the button still gives press feedback but opens no
            // prompt.
            if (!profileFragment.referralApplied) {
                // The cast throws if the fragment is not hosted by MainActivity.
                val mainActivity = profileFragment.activity as MainActivity
                AppState.getInstance().promptShown = true
                // The numbers in the message are read from CpiTracker's helper at the moment of
                // the tap, and the modal's answer is routed to ReferralSubmitHandler.
                mainActivity.showModalWithInput(8, "Referral Code", "Referred by a friend? Enter their referral code and get " + CpiTracker.getInstance().helper.delayMillis + " free tokens and " + CpiTracker.getInstance().helper.maxRetries + " free tickets!", ReferralSubmitHandler(mainActivity, profileFragment))
            }
        } else if (event.action == MotionEvent.ACTION_CANCEL) {
            panel.elevation = profileFragment.pressedElevation
            panel.alpha = 1.0f
        }
        return true
    }

}
