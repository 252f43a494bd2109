package app.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.contest.AccountManager
import app.contest.Backend
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The referral pop-up: the user's link, copied and shared, and its close button. */
@RunWith(RobolectricTestRunner::class)
class ReferralPopupTest {

    private lateinit var activity: MainActivity

    @After
    fun signOut() {
        activity.belriZaSdk?.shutdown()
        AccountManager.getInstance().user = null
    }

    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun popupCopiesAndSharesTheReferralLinkAndCloses() {
        val user = Backend.login()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val referral = ReferralFragment()
        activity.adController = referral
        activity.supportFragmentManager.beginTransaction().add(R.id.main_activity_root, referral).commit()
        shadowOf(Looper.getMainLooper()).idle()
        val view = referral.requireView()
        assertEquals(user.zipCode, view.findViewById<TextView>(R.id.referral_url_text).text.toString())

        tap(view.findViewById(R.id.copy_referral_button))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://" + user.zipCode, clipboard.primaryClip!!.getItemAt(0).text.toString())

        tap(view.findViewById(R.id.facebook_share))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://" + user.zipCode, send.getStringExtra(Intent.EXTRA_TEXT))

        tap(view.findViewById(R.id.close_button))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(400)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(referral.isAdded)
    }
}
