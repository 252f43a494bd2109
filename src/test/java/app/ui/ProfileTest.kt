/*
 * Tests the profile screen. openProfile starts the app, waits for home and adds a new
 * UserProfileFragment into content_root, then idles the main looper so that its view exists. The
 * modal helpers reach the activity's modalFragment, and answerModal types into its input and
 * confirms. Results are checked against values read straight from Backend, not through the app.
 * The form's main button works in two taps: the first unlocks the inputs and the second saves
 * them.
 */
package app.ui

import ads.waterfall.Analytics
import ads.waterfall.DeviceInfo
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.*
import app.contest.AccountManager
import app.contest.AppState
import app.contest.Backend
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The profile screen against the back-end stand-in: save, toggles, restore, referral code, delete. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Both fields are set by openProfile, which every test calls before any helper.
     */
    private lateinit var activity: MainActivity
    private lateinit var profile: UserProfileFragment

    @get:Rule val apps = stopApps()

    /**
     * Starts the app signed in as audid and opens the profile over it. An account given an e-mail
     * first is no longer empty: it may delete itself and enter a referral code.
     */
    private fun openProfile(audid: String = UUID.randomUUID().toString(), email: String = "") {
        // Posting a profile before the app starts gives the account an e-mail, which the app must
        // load on its first read.
        if (email.isNotEmpty()) {
            Backend.login(audid)
            Backend.request("auth/profile", JSONObject().put("email", email).put("name", "Zed+Doe").put("notifications", 1).put("country", "US"))
        }
        activity = startApp(audid)
        // The profile is added only after home owns content_root, so it lands over the app's own
        // start-up screen.
        runUntil { activity.supportFragmentManager.findFragmentById(R.id.content_root) is HomeFragment }
        profile = UserProfileFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.content_root, profile).commit()
        // Runs the pending commit so that requireView works right after openProfile returns.
        ShadowLooper.idleMainLooper()
    }

    private fun view(id: Int): View = profile.requireView().findViewById(id)

    /**
     * Gives null while no modal is attached, which the polling conditions below rely on.
     */
    private fun modal(id: Int) = text(activity.modalFragment?.view, id)

    private fun confirmModal() = tap(activity.modalFragment!!.requireView().findViewById(R.id.modal_confirm_button))

    /** Types into the shown input modal and submits it. */
    private fun answerModal(text: String) {
        activity.modalFragment!!.requireView().findViewById<EditText>(R.id.modal_input).setText(text)
        confirmModal()
    }

    @Test
    fun profileShowsTheAccountAndSavesANewName() {
        openProfile("seed-raj")
        assertEquals("Raj Patel", (view(R.id.name_input) as EditText).text.toString())
        assertEquals("raj@example.com", (view(R.id.email_input) as EditText).text.toString())
        assertEquals("India", (view(R.id.country_input) as Spinner).selectedItem.toString())

        tap(view(R.id.main_button)) // unlocks the form
        (view(R.id.name_input) as EditText).setText("Raj Kumar")
        tap(view(R.id.main_button))
        runUntil { modal(R.id.modal_title) == "Save Profile" }
        // The server's phone field receives the part of the typed name after the space. "Raj
        // Kumar" leaves "Kumar" there.
        assertEquals("Kumar", Backend.login("seed-raj").phone)
    }

    @Test
    fun anInvalidEmailIsRefusedBeforeSaving() {
        openProfile()
        tap(view(R.id.main_button))
        (view(R.id.email_input) as EditText).setText("not-an-email")
        tap(view(R.id.main_button))
        assertEquals("Please provide a valid email", (view(R.id.email_label) as TextView).text.toString())
        // After a refused e-mail the form stays unlocked, so the user can correct it without
        // another unlock tap.
        assertFalse(profile.inputLocked)
    }

    @Test
    fun soundsOffSurvivesARestart() {
        openProfile()
        tap(view(R.id.main_button))
        tap(view(R.id.sounds_toggle))
        // One toggle updates both the Analytics singleton and the SOUNDS_ON preference, and the
        // restart below relies on the stored copy.
        assertFalse(Analytics.getInstance().soundEnabled)
        val prefs = activity.getSharedPreferences("DAILYWINR_PREF", Context.MODE_PRIVATE)
        assertFalse(prefs.getBoolean("SOUNDS_ON", true))

        // a new process starts with the player's default, and the first sound reads the setting back
        activity.finish()
        // The singleton is reset to its default to act as a new process. Reusing the device's
        // audid then reopens the same account and preferences.
        Analytics.getInstance().soundEnabled = true
        openProfile(DeviceInfo.getInstance().audid)
        Analytics.getInstance().playSound(activity, "tap")
        // Rebuilding the views after the sound played makes soundsOn reflect the setting that
        // playSound read back.
        profile.setupViews(null)
        assertFalse(profile.soundsOn)
    }

    @Test
    fun restoreAsksForAnEmailThenLoadsTheAccountOfTheEmailedCode() {
        openProfile()
        assertEquals(View.VISIBLE, view(R.id.restore_button).visibility)
        tap(view(R.id.restore_button))
        // A blank answer of one space is refused with the message checked below.
        answerModal(" ")
        runUntil { modal(R.id.modal_message) == "Please provide a email" }
        assertEquals("Please provide a email", modal(R.id.modal_message))

        // Confirming the error returns the restore flow to its e-mail input.
        confirmModal()
        runUntil { activity.modalFragment?.view?.findViewById<View>(R.id.modal_input)?.visibility == View.VISIBLE }
        answerModal("ann.lee@example.com")
        // The input's hint changing to "Code" marks the step where the e-mailed code is asked for.
        runUntil { activity.modalFragment?.view?.findViewById<TextView>(R.id.modal_input)?.hint == "Code" }
        answerModal("WRONG")
        runUntil { modal(R.id.modal_title) == "Error" }
        assertEquals("Error", modal(R.id.modal_title))

        tap(view(R.id.restore_button))
        answerModal("ann.lee@example.com")
        runUntil { activity.modalFragment?.view?.findViewById<TextView>(R.id.modal_input)?.hint == "Code" }
        // The code is read from what the server recorded for that address, and !! requires that
        // one was sent.
        answerModal(Backend.server.restoreCodeSentTo("ann.lee@example.com")!!)
        runUntil { modal(R.id.modal_title) == "Account Restored" }
        // After the restore, the user's name field holds the restored account's e-mail.
        assertEquals("ann.lee@example.com", AccountManager.getInstance().user!!.name)
    }

    @Test
    fun aWrongReferralCodeFailsAndAFriendsCodeCreditsTokensAndTickets() {
        openProfile(email = "zed@example.com")
        val user = AccountManager.getInstance().user!!
        val tokens = user.width
        val tickets = user.height
        assertEquals(View.VISIBLE, view(R.id.refer_button).visibility)
        tap(view(R.id.refer_button))
        answerModal("NOSUCHCODE")
        val failed = "The referral code could not be used. Please ensure it is a real referral code."
        runUntil { modal(R.id.modal_message) == failed }
        assertEquals(failed, modal(R.id.modal_message))
        // The failure modal is dismissed before the second try, so the refer button can open a new
        // input.
        confirmModal()

        tap(view(R.id.refer_button))
        answerModal("RAJ7")
        // A used code hides the refer button, so the wait also proves the button is gone.
        runUntil { modal(R.id.modal_title) == "Referral Code" && view(R.id.refer_button).visibility == View.GONE }
        // A valid friend's code credits 500 to width and 10 to height over the values read before.
        assertEquals(tokens + 500, AccountManager.getInstance().user!!.width)
        assertEquals(tickets + 10, AccountManager.getInstance().user!!.height)
    }

    @Test
    fun deleteResetsTheAccountOnTheServer() {
        val audid = UUID.randomUUID().toString()
        // The audid is kept so that the server account can be read back after the app deletes it.
        openProfile(audid, "zed@example.com")
        assertEquals(View.VISIBLE, view(R.id.delete_button).visibility)
        tap(view(R.id.delete_button))
        confirmModal()
        runUntil { modal(R.id.modal_message)?.startsWith("Your account has been flagged") == true }
        // The first confirm agrees to the deletion and this second one dismisses the flagged
        // notice. Only then is deleteRequested cleared.
        confirmModal()
        assertFalse(AppState.getInstance().deleteRequested)
        // The server account still exists but its name is now empty.
        assertTrue(Backend.login(audid).name.isEmpty())
    }

    @Test
    fun claimedPrizesAreListedUnderMyPrizes() {
        val audid = UUID.randomUUID().toString()
        Backend.login(audid)
        val claim = JSONObject().put("id", 8995).put("country_code", "GB")
        // The claim is made on the server before the app starts, so the profile must load it from
        // the account.
        Backend.request("contests/claim", claim)
        openProfile(audid)
        runUntil { view(R.id.my_prizes).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, view(R.id.my_prizes).visibility)
        // single() requires exactly one gift card view in the prizes scroller.
        val card = views(view(R.id.prize_scroller_layout)) { it is app.cards.GiftCardView }.single()
        assertEquals("Google Play", card.findViewById<TextView>(R.id.gift_card_name).text.toString())
    }
}
