/*
 * Gives buttons a pressed look and runs their action from one touch listener shared by several
 * fragments. Each instance holds a target view to dim, a view to click, an owning fragment and a
 * mode, and onTouch casts target and owner to the types that mode expects. A press dims the
 * target, a release calls performClick, plays a tap sound, restores the look and runs the mode's
 * action, and a cancel only restores the look. Some state lives on the fragment, such as the saved
 * elevation, so the release reads back what the press stored.
 */
package app.ui

import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import ads.waterfall.Analytics
import db.ApiClient
import app.contest.AccountManager
import app.contest.LoginResponseHandler
import app.contest.AppState
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import org.json.JSONObject

/**
 * Press feedback for buttons of several fragments; [mode] selects which fragment's button this handles.
 */
class TouchHandler : View.OnTouchListener {
    /**
     * Picks the branch in onTouch: 0 to 3 each have their own branch, and any other value falls
     * through to the profile branch.
     */
    val mode: Int
    /**
     * View whose alpha, and in some modes elevation, shows the press; it is cast per mode, to
     * TextView in mode 2 and to FrameLayout otherwise.
     */
    val target: Any
    /**
     * View whose performClick runs on release; in the profile branch it is also the root searched
     * for the name, email and country inputs.
     */
    val clickView: View
    /**
     * Fragment cast to a mode-specific type on every event, so a fragment of the wrong type throws
     * ClassCastException on the first touch.
     */
    val owner: Any

    /**
     * Takes the target as any View, which mode 2 needs because it casts the target to TextView.
     */
    constructor(target: View, clickView: View, owner: Fragment, mode: Int) {
        this.mode = mode
        this.target = target
        this.clickView = clickView
        this.owner = owner
    }

    /**
     * Sets the same four fields with a different argument order and restricts the target to
     * FrameLayout.
     */
    constructor(target: FrameLayout, owner: Fragment, clickView: View, mode: Int) {
        this.mode = mode
        this.target = target
        this.owner = owner
        this.clickView = clickView
    }

    /**
     * Returns true on every path, so the view's own touch handling never runs and the click comes
     * only from the explicit performClick on release; a null event throws at the first action
     * read.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean
    {
        when (mode) {
            0 -> {
                var buttonFrame = target as FrameLayout?
                var modal = owner as AdBonusFragment
                var button = clickView

                val action = event!!.action
                if (action == MotionEvent.ACTION_DOWN) {
                    // The elevation is stored on the fragment so the release or cancel event,
                    // arriving in a later call, can put it back.
                    modal.originalElevation = buttonFrame!!.elevation
                    buttonFrame.elevation = 0f
                    buttonFrame.alpha = 0.5f
                } else if (action == MotionEvent.ACTION_UP) {
                    button!!.performClick()

                    Analytics.getInstance().playSound(modal.context, "tap")

                    buttonFrame!!.elevation = modal.originalElevation
                    buttonFrame.alpha = 1f

                    // After the click and sound, clears the pending tap flag, reports false to the
                    // fragment's result callback if one is set, then animates the modal out.
                    AppState.getInstance().tapPending = false
                    if(modal.onResult!=null)
                        modal.onResult!!(false)
                    modal.animateOutModal()
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    buttonFrame!!.elevation = modal.originalElevation
                    buttonFrame.alpha = 1f
                }
            }

            1 -> {
                val buttonFrame = target as FrameLayout?
                val button = clickView
                val modal = owner as ContestFragment

                val action = event!!.action
                if (action == MotionEvent.ACTION_DOWN) {
                    buttonFrame!!.alpha = 0.5f
                } else if (action == MotionEvent.ACTION_UP) {
                    button!!.performClick()

                    Analytics.getInstance().playSound(modal.context, "tap")

                    buttonFrame!!.alpha = 1f

                    // Stats are shown only when the hosting activity is a MainActivity; otherwise
                    // the release just clicks and restores alpha.
                    if(modal.getActivity()!=null && modal.getActivity() is MainActivity)
                        (modal.getActivity() as MainActivity).showGameStats(5)
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    buttonFrame!!.alpha = 1f
                }
            }

            2 -> {
                val button = target as TextView?
                val link = clickView
                var modal = owner as MainMenuFragment

                val action = event!!.action
                if (action == MotionEvent.ACTION_DOWN) {
                    button!!.alpha = 0.5f
                } else if (action == MotionEvent.ACTION_UP) {
                    link!!.performClick()

                    Analytics.getInstance().playSound(modal.context, "tap")

                    button!!.alpha = 1f
                    // This cast assumes the fragment is attached to a MainActivity.
                    val activity = modal.activity as MainActivity
                    // open the terms page in a custom tab
                    CustomTabsIntent.Builder()
                        .setToolbarColor(Color.parseColor("#2675ED"))
                        .build()
                        .launchUrl(activity, Uri.parse("https://app.example/terms"))
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    button!!.alpha = 1f
                }
            }

            3 -> {
                val underline = target as FrameLayout?
                val button = clickView
                val modal = owner as ReferralFragment

                val action = event!!.action
                if (action == MotionEvent.ACTION_DOWN) {
                    underline!!.alpha = 0.5f
                } else if (action == MotionEvent.ACTION_UP) {
                    button!!.performClick()

                    Analytics.getInstance().playSound(modal.context, "tap")

                    underline!!.alpha = 1f
                    // Sharing runs after the alpha is restored, so the underline looks released
                    // before the share starts.
                    modal!!.shareReferralLink()
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    underline!!.alpha = 1f
                }
            }

            else -> {
                var buttonFrame = target as FrameLayout?
                val modal = owner as UserProfileFragment
                var button = clickView

                val action = event!!.action
                if (action == MotionEvent.ACTION_DOWN) {
                    // A new press clears restoreFlag, so a cancel in an earlier gesture cannot
                    // swallow this gesture's release.
                    modal.originalMainElevation = buttonFrame!!.elevation
                    buttonFrame.elevation = 0f
                    buttonFrame.alpha = 0.5f
                    modal.restoreFlag = false
                } else if (action == MotionEvent.ACTION_UP) {
                    // a release in an already cancelled gesture is ignored
                    if (modal.restoreFlag) {
                        modal.restoreFlag = false
                        return true
                    }
                    button!!.performClick()

                    Analytics.getInstance().playSound(modal.context, "tap")

                    buttonFrame!!.elevation = modal.originalMainElevation
                    buttonFrame.alpha = 1f

                    // The first tap, when editing is false, only unlocks the form; later taps
                    // with editing set and input unlocked submit it.
                    if(modal.editing && !modal.inputLocked) {
                        // Both buttons get the disabled background and the label switches to the
                        // saving text before validation runs.
                        val restoreButton = button.findViewById<FrameLayout>(R.id.restore_button)
                        restoreButton.setBackgroundResource(R.drawable.rounded_rect_disabled)
                        buttonFrame.setBackgroundResource(R.drawable.rounded_rect_disabled)
                        val buttonText = buttonFrame.findViewById<TextView>(R.id.full_button_text)
                        // Fragment resources throw IllegalStateException when the fragment is
                        // detached; that case is only logged, and the save goes on.
                        try {
                            buttonText.text = modal.resources.getString(R.string.profile_button_saving)
                        } catch (e: IllegalStateException) {
                            Log.e("setupMainButton", "No context")
                        }

                        val name = button.findViewById<EditText>(R.id.name_input)
                        val email = button.findViewById<EditText>(R.id.email_input)
                        val country = button.findViewById<Spinner>(R.id.country_input)
                        val nameText = name?.text.toString().trim()
                        val emailText = email?.text.toString().trim()
                        val countryText = country?.selectedItem.toString()

                        var allValid = true
                        if (!emailText.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
                            if ("email" == "name") {
                                val nameField = modal.view?.findViewById<EditText>(R.id.name_input)
                                nameField?.background = modal.resources.getDrawable(R.drawable.input_field_error, null)
                                val label = modal.view?.findViewById<TextView>(R.id.name_label)
                                label?.text = "Please provide a valid email"
                                label?.setTextColor(modal.resources.getColor(R.color.form_error_red, null))
                            } else if ("email" == "email") {
                                val emailField = modal.view?.findViewById<EditText>(R.id.email_input)
                                emailField?.background = modal.resources.getDrawable(R.drawable.input_field_error, null)
                                val label = modal.view?.findViewById<TextView>(R.id.email_label)
                                label?.text = "Please provide a valid email"
                                label?.setTextColor(modal.resources.getColor(R.color.form_error_red, null))
                            }
                            allValid = false
                        }

                        // email may be empty
                        if (allValid) {
                            // Locking input here keeps further releases out of the save branch
                            // until inputLocked is cleared again.
                            modal.inputLocked = true
                            name?.isEnabled = false
                            email?.isEnabled = false
                            country?.isEnabled = false
                            val payload = JSONObject()
                            payload.put("email", emailText)
                            // Spaces in the sent name become plus signs, so Ann Lee is sent as
                            // Ann+Lee, while name_picked keeps the trimmed text as typed.
                            payload.put("name", nameText.replace(" ", "+"))
                            payload.put("notifications", if (modal.notificationsOn) 1 else 0)
                            // The country goes out twice: as the code toCountryCode returns and as
                            // the spinner's item text.
                            payload.put("country", AppState.getInstance().toCountryCode(countryText))
                            payload.put("country_picked", countryText)
                            payload.put("name_picked", nameText)
                            try {
                                // requireContext throws IllegalStateException when the fragment is
                                // detached; that case is logged and no request is sent.
                                val context = modal.requireContext()
                                val accountMgr: AccountManager = AccountManager.getInstance()
                                // The callback receives the entered email, both buttons, the
                                // fragment and the three inputs so it can update them when the
                                // response arrives.
                                val onResponse = SaveProfileCallback(emailText, restoreButton, buttonFrame,
                                    modal, name, email, country)
                                // The request to auth/profile carries the payload, and its
                                // response goes to LoginResponseHandler, which also holds the
                                // account manager, the same payload and the callback.
                                ApiClient.getInstance().request("auth/profile",
                                    context, payload, LoginResponseHandler(accountMgr, payload, onResponse))
                            } catch (e: IllegalStateException) {
                                Log.e("setupMainButton", "No context")
                            }
                        }
                    }
                    else {
                        // Setting editing here means the next release takes the save branch
                        // above.
                        modal.editing=true

                        // Switches the label to save and hides the lock icon to show that the form
                        // is now editable.
                        val mainButton = modal.view?.findViewById<TextView>(R.id.full_button_text)
                        mainButton?.text = modal.resources.getString(R.string.profile_button_save)
                        val locker = modal.view?.findViewById<ImageView>(R.id.lock_icon)
                        locker?.visibility = View.GONE

                        // Each input loses its background and is enabled so the user can type into
                        // it.
                        val nameInput = modal.view?.findViewById<EditText>(R.id.name_input)
                        nameInput?.background = null
                        nameInput?.isEnabled = true

                        val emailInput = modal.view?.findViewById<EditText>(R.id.email_input)
                        emailInput?.background = null
                        emailInput?.isEnabled = true

                        val countryInput = modal.view?.findViewById<Spinner>(R.id.country_input)
                        countryInput?.background = null
                        countryInput?.isEnabled = true

                        // The notification and sound rows lose their backgrounds too, matching the
                        // inputs.
                        modal.view?.findViewById<View>(R.id.notifications_background)?.background = null
                        modal.view?.findViewById<View>(R.id.sounds_background)?.background = null
                    }
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    // A cancel restores the look but, unlike a release, never clicks or saves.
                    buttonFrame!!.elevation = modal.originalMainElevation
                    buttonFrame.alpha = 1f
                    // Marks an ACTION_UP of this gesture to be ignored until the next press; see
                    // the check at the start of the release branch.
                    modal.restoreFlag = true
                }
            }
        }
        return true
    }
}
