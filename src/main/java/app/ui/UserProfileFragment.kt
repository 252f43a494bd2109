/*
 * Builds and runs the profile screen. onCreateView inflates the layout, sizes the bottom spacer,
 * fills the disabled country spinner, hands the new view to setupViews, requests the claimed prize
 * list and sets the delete button. setupViews reads AccountManager and Analytics to place both
 * toggles, fill the name, e-mail and country fields and set restore and refer visibility,
 * attaching touch listeners to the toggles, fields and buttons. Those listeners receive this
 * fragment and share its public state, such as toggleTravel, the toggle flags and inputLocked,
 * which highlightInput obeys. promptRestore drives account restore: an e-mail prompt, delayed
 * error modals and one auth/restore request guarded by AccountManager.recovering.
 */
package app.ui

import android.util.DisplayMetrics
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.contest.AccountManager
import app.contest.AppState
import app.contest.ContestRepository
import app.contest.ContestsParser
import app.contest.RecoveryCallback
import app.contest.ScratchState
import app.contest.ScreenLayout
import ads.waterfall.Analytics
import com.talletec.dailywinr.activities.MainActivity
import db.ApiClient
import org.json.JSONObject
import java.util.Timer

class UserProfileFragment : Fragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Set by setupViews from the user's notifications flag; true when the notification circle is
     * tinted mild_orange and sits at +toggleTravel.
     */
    var notificationsOn: Boolean = false
    /**
     * Set by setupViews from Analytics soundEnabled, with the same on and off look as
     * notificationsOn.
     */
    @JvmField var soundsOn: Boolean = true
    /**
     * Distance the toggle circles move from centre: half the toggle width minus the circle size.
     * With a width of 60 and a circle of 14 it is 16, so on sits at +16 and off at -16.
     */
    @JvmField var toggleTravel = 0.0f
    var contestEntries: List<ScratchState>? = null
    @JvmField var editing: Boolean = false
    /**
     * While true, highlightInput returns without touching any field.
     */
    @JvmField var inputLocked: Boolean = false
    var deleteElevation: Float = 0.0f
    var hasRestoreTarget: Boolean = false

    /** Elevations the pressed main (save) and restore buttons and the refer button keep while down. */
    var originalMainElevation = 0.0f
    var savedElevation = 0.0f
    var pressedElevation = 0.0f
    /** Set by a cancelled press on the main button, so that the release after it is ignored. */
    var restoreFlag = false
    /** The refer button asks for a code only while this is false. */
    var referralApplied = false
    /** The restore button waits while a profile save is in flight. */
    val isBusy: Boolean get() = inputLocked

    /** The restore button's tap (TapTouchListener kind 2): the e-mail prompt. */
    fun onButtonTapped() = promptRestore()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View? {
        // Stays all zeros if the activity, window manager or display is missing, which makes the
        // spacer 0 pixels wide.
        val displayMetrics = DisplayMetrics()

        val currentActivity = this.activity

        if (currentActivity != null) {
            val windowManager = currentActivity.windowManager

            if (windowManager != null) {
                val currentDisplay = windowManager.defaultDisplay

                if (currentDisplay != null) {
                    currentDisplay.getMetrics(displayMetrics)
                }
            }
        }

        // Inflate the layout for this fragment
        val view = inflater.inflate(com.talletec.dailywinr.R.layout.fragment_user_profile, container, false)

        // Set layout parameters
        val spacerLayout:View = view.findViewById(com.talletec.dailywinr.R.id.scroll_bottom_spacer)
        spacerLayout.layoutParams = LinearLayout.LayoutParams(displayMetrics.widthPixels,
            ScreenLayout.contentHeight)

        // Setup Country dropdown with a copy of the country names
        val spinner:Spinner = view.findViewById(com.talletec.dailywinr.R.id.country_input)
        // The adapter gets its own copy taken now, so later changes to AppState's names do not
        // reach this spinner.
        val countries = Array(AppState.getInstance().countryNames.size) { AppState.getInstance().countryNames[it] }
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, countries)

        spinner.adapter = adapter
        spinner.setEnabled(false)

        // The fresh view must be passed: this.view stays null until onCreateView returns, so
        // setupViews(null) here would do nothing.
        this.setupViews(view)

        // Hide the prizes section and request the claimed prize list
        this.context?.let {
            val myPrizesLayout:ConstraintLayout = view.findViewById(com.talletec.dailywinr.R.id.my_prizes)
            // Hidden before the claimed-list request goes out; nothing in this class shows it
            // again.
            myPrizesLayout.visibility = View.GONE

            val repository = ContestRepository.getInstance()
            val requestContext = this.requireContext()
            val prizeListCallback = PrizeListCallback(this)
            // The request sends no parameters; the reply goes through ContestsParser to a
            // PrizeListCallback for this fragment.
            val params = JSONObject()

            ApiClient.getInstance().request(
                "contests/claimed_list",
                requestContext,
                params,
                ContestsParser(repository, prizeListCallback)
            )
        }

        // Check if the user is verified and if not show the delete button
        val user = AccountManager.getInstance().user

        val deleteLayout:FrameLayout = view.findViewById(com.talletec.dailywinr.R.id.delete_button)

        // Shown only for an existing, unverified user, and hidden when there is no user; the
        // restore button in setupViews follows the opposite rule.
        if (user != null && !user.verified) {
            deleteLayout.visibility = View.VISIBLE
        } else {
            deleteLayout.visibility = View.GONE
        }

        // Attached even when hidden; a GONE view gets no touch events.
        deleteLayout.setOnTouchListener(ButtonTouchListener2(deleteLayout, this, view, 2))

        return view
    }

    /**
     * Restyles the name or e-mail field as the active one; any other kind changes nothing. For
     * "email" the e-mail label goes back to its default text in grey_60, email_input gets
     * input_field_active and name_input loses its background. The other field's label is left as
     * it is.
     */
    fun highlightInput(kind: String) {
        if (this.inputLocked) { return }

        val nameInput:EditText? = this.view?.findViewById(com.talletec.dailywinr.R.id.name_input)
        val emailInput:EditText? = this.view?.findViewById(com.talletec.dailywinr.R.id.email_input)

        if (kind == "name") {
            val nameView = this.view?.findViewById<EditText>(com.talletec.dailywinr.R.id.name_input)
            nameView?.background = null

            val nameLabel:TextView? = this.view?.findViewById(com.talletec.dailywinr.R.id.name_label)

            nameLabel?.text = resources.getString(com.talletec.dailywinr.R.string.name_label)
            nameLabel?.setTextColor(resources.getColor(com.talletec.dailywinr.R.color.grey_60, null))
        } else if (kind == "email") {
            val emailView = this.view?.findViewById<EditText>(com.talletec.dailywinr.R.id.email_input)
            emailView?.background = null

            val emailLabel:TextView? = this.view?.findViewById(com.talletec.dailywinr.R.id.email_label)

            emailLabel?.text = resources.getString(com.talletec.dailywinr.R.string.email_label)
            emailLabel?.setTextColor(resources.getColor(com.talletec.dailywinr.R.color.grey_60, null))
        }

        // The first pass cleared the chosen field's background; this pass replaces it with the
        // active drawable, so the order of the two blocks matters.
        if (kind == "name") {
            nameInput?.background = resources.getDrawable(com.talletec.dailywinr.R.drawable.input_field_active, null)
            emailInput?.background = null
        } else if (kind == "email") {
            emailInput?.background = resources.getDrawable(com.talletec.dailywinr.R.drawable.input_field_active, null)
            nameInput?.background = null
        }
    }

    /**
     * Takes the given view, else the fragment's own, else returns at once; called later with null,
     * it reapplies the current account state and listeners to the shown view.
     */
    fun setupViews(maybeView: View?) {
        val view:View = maybeView ?: this.view ?: return

        val tint1 = resources.getColor(com.talletec.dailywinr.R.color.mild_orange, null)
        val tint2 = resources.getColor(com.talletec.dailywinr.R.color.toggle_grey, null)

        this.toggleTravel = (resources.getDimension(com.talletec.dailywinr.R.dimen.user_profile_toggle_width) / 2) -
                resources.getDimension(com.talletec.dailywinr.R.dimen.user_profile_toggle_circle)

        val notificationLayout:FrameLayout = view.findViewById(com.talletec.dailywinr.R.id.notifications_toggle)
        val notificationToggle:View = notificationLayout.findViewById(com.talletec.dailywinr.R.id.notification_toggle_circle)

        val soundsLayout:FrameLayout = view.findViewById(com.talletec.dailywinr.R.id.sounds_toggle)
        val soundsToggle:View = soundsLayout.findViewById(com.talletec.dailywinr.R.id.sounds_toggle_circle)

        // Set initial notification toggle state
        val currentUser = AccountManager.getInstance().user

        // Notifications show as on only when a user exists and has the flag; no user shows off.
        if (currentUser != null &&
            AccountManager.getInstance().user!!.notifications) {
            notificationToggle.background.setTint(tint1)
            notificationToggle.translationX = this.toggleTravel
            this.notificationsOn = true
        } else {
            notificationToggle.background.setTint(tint2)
            notificationToggle.translationX = -this.toggleTravel
            this.notificationsOn = false
        }

        // Set up initial sounds toggle state
        val privacyData = Analytics.getInstance()

        // Only a true value counts as on; anything else takes the off look.
        if (privacyData.soundEnabled == true) {
            soundsToggle.background.setTint(tint1)
            soundsToggle.translationX = this.toggleTravel
            this.soundsOn = true
        } else {
            soundsToggle.background.setTint(tint2)
            soundsToggle.translationX = -this.toggleTravel
            this.soundsOn = false
        }

        // Set toggle switches listener
        notificationLayout.setOnTouchListener(PinCopyToggleListener(view, this, 1))
        soundsLayout.setOnTouchListener(ToggleSoundsListener(view, this, 1))

        // Setup main nav button
        val mainButtonLayout:FrameLayout = view.findViewById(com.talletec.dailywinr.R.id.main_button)
        mainButtonLayout.setOnTouchListener(TouchHandler(mainButtonLayout, this, view, 4))

        // Setup user inputs
        val currentUser2 = AccountManager.getInstance().user

        // Set initial name input state
        val nameView:EditText? = view.findViewById(com.talletec.dailywinr.R.id.name_input)

        // The name_input field shows the email and phone joined by a space (AccountManager keeps
        // first_name in email and last_name in phone); the email_input field shows the name, which
        // holds the e-mail.
        var fullName = ""

        if (currentUser2 != null && currentUser2.email != "null" && !currentUser2.email.isEmpty()) {
            fullName = currentUser2.email
        }

        if (currentUser2 != null && currentUser2.phone != "null" && !currentUser2.phone.isEmpty()) {
            fullName += " " + currentUser2.phone
        }

        // With nothing to show, the field keeps its laid-out text.
        if (!fullName.isEmpty() && nameView != null) {
            nameView.setText(fullName)
        }

        // Both text fields start disabled, like the country spinner.
        nameView?.setEnabled(false)

        nameView?.setOnTouchListener(MultiTouchListener2(view, this, nameView))

        // Set initial email input state
        val emailView:EditText? = view.findViewById(com.talletec.dailywinr.R.id.email_input)

        // The same "null" and empty rule applies to the name shown here.
        if (currentUser2 != null && currentUser2.name != "null" && !currentUser2.name.isEmpty() && emailView != null) {
            emailView.setText(currentUser2.name)
        }

        emailView?.setEnabled(false)

        emailView?.setOnTouchListener(MultiTouchListener3(view, this, emailView))

        // Setup country dropdown
        val spinner:Spinner? = view.findViewById(com.talletec.dailywinr.R.id.country_input)

        // With an empty country code the spinner keeps its first entry; a code that toCountryName
        // turns into an empty name falls back to countryIndex("US").
        if (currentUser2 != null && !currentUser2.countryCode.isEmpty()) {
            val countryString = AppState.getInstance().toCountryName(currentUser2.countryCode)
            // Set location based on current user
            if (!countryString.isEmpty()) {
                spinner?.setSelection(AppState.getInstance().countryIndex(countryString))
            } else {
                // If country is empty set location to default
                spinner?.setSelection(AppState.getInstance().countryIndex("US"))
            }
        }

        // Setup Restore Account button
        val currentUser3 = AccountManager.getInstance().user

        val restoreLayout:FrameLayout = view.findViewById(com.talletec.dailywinr.R.id.restore_button)

        // Hidden for an unverified user and shown otherwise, including when there is no user, the
        // reverse of the delete button.
        if (currentUser3 != null && !currentUser3.verified) {
            restoreLayout.visibility = View.GONE
        } else {
            restoreLayout.visibility = View.VISIBLE
        }

        restoreLayout.setOnTouchListener(TapTouchListener(restoreLayout, this, view, 2))

        // Setup Refer A Friend button
        val currentUser4 = AccountManager.getInstance().user

        val referLayout:FrameLayout = view.findViewById(com.talletec.dailywinr.R.id.refer_button)

        // Shown only for a user who is both unverified and not locked.
        if (currentUser4 != null && !currentUser4.verified && !currentUser4.locked) {
            referLayout.visibility = View.VISIBLE
        } else {
            referLayout.visibility = View.GONE
        }

        referLayout.setOnTouchListener(ReferralCodeTouchListener(referLayout,
            this, view))
    }

    /**
     * Runs only inside MainActivity. It marks AppState as restoring and asks for an e-mail in
     * modal kind 4. For a valid address it shows modal kind 6 and sends one auth/restore request.
     * A cancelled prompt does nothing more.
     */
    fun promptRestore() {
        val currentActivity = this.activity

        if (currentActivity != null && currentActivity is MainActivity) {
            val activity = currentActivity

            val session = AppState.getInstance()
            session.restoringAccount = true

            activity.showModalWithInput(4,
                "Restore Account",
                "") { success, value ->
                    if (success) {

                        // Fail case should a user not input their email
                        val cleanEmail = value.trim()

                        if (cleanEmail.isEmpty()) {
                            // Each failure starts a new non-daemon Timer named restoreError; the
                            // error modal comes 1000 ms later from that timer's thread, and the
                            // handler returns without a request.
                            val timer = Timer("restoreError", false)
                            timer.schedule(
                                RestoreEmailRequiredTask(
                                    activity,
                                    this
                                ), 1000
                            )

                            return@showModalWithInput
                        } else if (!Patterns.EMAIL_ADDRESS.matcher(cleanEmail).matches()) {
                            val timer = Timer("restoreError", false)
                            timer.schedule(
                                RestoreInvalidEmailTask(
                                    activity,
                                    this
                                ), 1000
                            )

                            return@showModalWithInput
                        }

                        // Modal kind 6 opens with empty texts and a callback that ignores its
                        // result, before the context check and the recovering guard.
                        activity.showModal(6,
                            "",
                            "",
                            NoOpBooleanCallback
                        )

                        val context = this.context

                        // The fragment may be detached by the time the prompt answers; the
                        // restoring flag is cleared and nothing is sent.
                        if (context == null) {
                            AppState.getInstance().restoringAccount = false
                            return@showModalWithInput
                        }

                        val accountManager = AccountManager.getInstance()
                        val restoreCallback = RestoreAccountCallback(
                            cleanEmail,
                            activity,
                            this
                        )

                        // Only one restore request at a time
                        if (!accountManager.recovering) {
                            // Set before sending, so later answers skip the request while it stays
                            // true; nothing in this class sets it back.
                            accountManager.recovering = true
                            val params = JSONObject()
                            params.put("email", cleanEmail)
                            // Sends {"email": cleanEmail}; RecoveryCallback receives the
                            // AccountManager and the RestoreAccountCallback built above.
                            ApiClient.getInstance().request(
                                "auth/restore",
                                context,
                                params,
                                RecoveryCallback(accountManager, restoreCallback)
                            )
                        }
                    }
                }
        }
    }
}
