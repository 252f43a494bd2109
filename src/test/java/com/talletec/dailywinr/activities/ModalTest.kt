package com.talletec.dailywinr.activities

import android.view.View
import android.widget.TextView
import app.*
import com.talletec.dailywinr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ModalTest {

    @get:Rule val apps = stopApps()

    @Test
    fun okModalShowsItsTextAndClosesThroughItsButton() {
        val activity = startApp()
        var answer: Boolean? = null
        activity.showModal(2, "Claim Prize", "Your prize is now processing.") { answer = it }
        ShadowLooper.idleMainLooper()

        assertEquals("Claim Prize", activity.findViewById<TextView>(R.id.modal_title).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.modal_cancel_button).visibility)
        tap(activity.findViewById(R.id.modal_confirm_button))

        assertEquals(true, answer)
        assertFalse(activity.modalShown)
        assertNull(activity.supportFragmentManager.findFragmentByTag(MainActivity.MODAL_TAG))
    }
}
