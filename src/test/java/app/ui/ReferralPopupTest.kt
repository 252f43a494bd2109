package app.ui

import ads.waterfall.DeviceInfo
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import app.*
import app.contest.Backend
import com.talletec.dailywinr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The referral pop-up: the user's link, copied and shared, and its close button. */
@RunWith(RobolectricTestRunner::class)
class ReferralPopupTest {

    @get:Rule val apps = stopApps()

    @Test
    fun popupCopiesAndSharesTheReferralLinkAndCloses() {
        val user = Backend.login()
        val activity = startApp(DeviceInfo.getInstance().audid)
        val referral = ReferralFragment()
        // The activity's referralFragment field is set as well as the transaction committed.
        activity.referralFragment = referral
        activity.supportFragmentManager.beginTransaction().add(R.id.main_activity_root, referral).commit()
        // Runs the pending commit so that requireView on the next line finds the view.
        ShadowLooper.idleMainLooper()
        val view = referral.requireView()
        assertEquals(user.zipCode, view.findViewById<TextView>(R.id.referral_url_text).text.toString())

        tap(view.findViewById(R.id.copy_referral_button))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://" + user.zipCode, clipboard.primaryClip!!.getItemAt(0).text.toString())

        tap(view.findViewById(R.id.facebook_share))
        // nextStartedActivity hands over the intent that the share tap started, which must be a
        // chooser.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual send intent in EXTRA_INTENT, and that intent holds the
        // shared text.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://" + user.zipCode, send.getStringExtra(Intent.EXTRA_TEXT))

        tap(view.findViewById(R.id.close_button))
        runUntil { !referral.isAdded }
        assertFalse(referral.isAdded)
    }
}
