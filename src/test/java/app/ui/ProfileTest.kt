package app.ui

import ads.waterfall.Analytics
import ads.waterfall.DeviceInfo
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.contest.AccountManager
import app.contest.AppState
import app.contest.Backend
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import db.ApiClient
import java.time.Duration
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile screen against the back-end stand-in: save, toggles, restore, referral code, delete. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private lateinit var activity: MainActivity
    private lateinit var profile: UserProfileFragment

    @After
    fun signOut() {
        activity.belriZaSdk?.shutdown()
        AccountManager.getInstance().user = null
    }

    private fun runFor(millis: Long, until: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !until()) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
        }
    }

    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Starts the app signed in as audid and opens the profile over it. An account given an e-mail
     * first is no longer empty: it may delete itself and enter a referral code.
     */
    private fun openProfile(audid: String = UUID.randomUUID().toString(), email: String = "") {
        Backend.server
        DeviceInfo.getInstance().audid = audid
        if (email.isNotEmpty()) {
            Backend.login(audid)
            val body = JSONObject().put("email", email).put("name", "Zed+Doe").put("notifications", 1).put("country", "US")
            Backend.await<JSONObject> { cb -> ApiClient.getInstance().request("auth/profile", Backend.context, body, cb) }
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(10000) { activity.supportFragmentManager.findFragmentById(R.id.content_root) is HomeFragment }
        profile = UserProfileFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.content_root, profile).commit()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun view(id: Int): View = profile.requireView().findViewById(id)

    private fun modalTitle() = activity.modalFragment?.view?.findViewById<TextView>(R.id.modal_title)?.text?.toString()

    /** Types into the shown input modal and submits it. */
    private fun answerModal(text: String) {
        val modal = activity.modalFragment!!.requireView()
        modal.findViewById<EditText>(R.id.modal_input).setText(text)
        tap(modal.findViewById(R.id.modal_confirm_button))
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
        runFor(10000) { modalTitle() == "Save Profile" }
        assertEquals("Kumar", Backend.login("seed-raj").phone)
    }

    @Test
    fun anInvalidEmailIsRefusedBeforeSaving() {
        openProfile()
        tap(view(R.id.main_button))
        (view(R.id.email_input) as EditText).setText("not-an-email")
        tap(view(R.id.main_button))
        assertEquals("Please provide a valid email", (view(R.id.email_label) as TextView).text.toString())
        assertFalse(profile.inputLocked)
    }

    @Test
    fun soundsOffSurvivesARestart() {
        openProfile()
        tap(view(R.id.main_button))
        tap(view(R.id.sounds_toggle))
        assertFalse(Analytics.getInstance().soundEnabled)
        val prefs = activity.getSharedPreferences("DAILYWINR_PREF", Context.MODE_PRIVATE)
        assertFalse(prefs.getBoolean("SOUNDS_ON", true))

        // a new process starts with the player's default, and the first sound reads the setting back
        activity.finish()
        Analytics.getInstance().soundEnabled = true
        openProfile(DeviceInfo.getInstance().audid)
        Analytics.getInstance().playSound(activity, "tap")
        profile.setupViews(null)
        assertFalse(profile.soundsOn)
    }

    @Test
    fun restoreAsksForAnEmailThenLoadsTheAccountOfTheEmailedCode() {
        openProfile()
        assertEquals(View.VISIBLE, view(R.id.restore_button).visibility)
        tap(view(R.id.restore_button))
        answerModal(" ")
        runFor(5000) { activity.modalFragment?.view?.findViewById<TextView>(R.id.modal_message)?.text == "Please provide a email" }
        assertEquals("Please provide a email", activity.modalFragment!!.requireView().findViewById<TextView>(R.id.modal_message).text.toString())

        tap(activity.modalFragment!!.requireView().findViewById(R.id.modal_confirm_button))
        runFor(5000) { activity.modalFragment?.view?.findViewById<View>(R.id.modal_input)?.visibility == View.VISIBLE }
        answerModal("ann.lee@example.com")
        runFor(10000) { activity.modalFragment?.view?.findViewById<TextView>(R.id.modal_input)?.hint == "Code" }
        answerModal("WRONG")
        runFor(10000) { modalTitle() == "Error" }
        assertEquals("Error", modalTitle())

        tap(view(R.id.restore_button))
        answerModal("ann.lee@example.com")
        runFor(10000) { activity.modalFragment?.view?.findViewById<TextView>(R.id.modal_input)?.hint == "Code" }
        answerModal(Backend.server.restoreCodeSentTo("ann.lee@example.com")!!)
        runFor(10000) { modalTitle() == "Account Restored" }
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
        runFor(10000) { activity.modalFragment?.view?.findViewById<TextView>(R.id.modal_message)?.text == failed }
        assertEquals(failed, activity.modalFragment!!.requireView().findViewById<TextView>(R.id.modal_message).text.toString())
        tap(activity.modalFragment!!.requireView().findViewById(R.id.modal_confirm_button))

        tap(view(R.id.refer_button))
        answerModal("RAJ7")
        runFor(10000) { modalTitle() == "Referral Code" && view(R.id.refer_button).visibility == View.GONE }
        assertEquals(tokens + 250, AccountManager.getInstance().user!!.width)
        assertEquals(tickets + 5, AccountManager.getInstance().user!!.height)
    }

    @Test
    fun deleteResetsTheAccountOnTheServer() {
        val audid = UUID.randomUUID().toString()
        openProfile(audid, "zed@example.com")
        assertEquals(View.VISIBLE, view(R.id.delete_button).visibility)
        tap(view(R.id.delete_button))
        tap(activity.modalFragment!!.requireView().findViewById(R.id.modal_confirm_button))
        runFor(10000) { activity.modalFragment?.view?.findViewById<TextView>(R.id.modal_message)?.text?.startsWith("Your account has been flagged") == true }
        tap(activity.modalFragment!!.requireView().findViewById(R.id.modal_confirm_button))
        assertFalse(AppState.getInstance().deleteRequested)
        assertTrue(Backend.login(audid).name.isEmpty())
    }

    @Test
    fun claimedPrizesAreListedUnderMyPrizes() {
        val audid = UUID.randomUUID().toString()
        Backend.login(audid)
        val claim = JSONObject().put("id", 8995).put("country_code", "GB")
        Backend.await<JSONObject> { cb -> ApiClient.getInstance().request("contests/claim", Backend.context, claim, cb) }
        openProfile(audid)
        runFor(10000) { view(R.id.my_prizes).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, view(R.id.my_prizes).visibility)
        val cards = (view(R.id.prize_scroller_layout) as android.view.ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) } }
        assertEquals("Google Play", cards.filterIsInstance<app.cards.GiftCardView>().single().findViewById<TextView>(R.id.gift_card_name).text.toString())
    }
}
