package com.talletec.dailywinr.activities

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.talletec.dailywinr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ModalTest {

    @Test
    fun okModalShowsItsTextAndClosesThroughItsButton() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var answer: Boolean? = null
        activity.showModal(2, "Claim Prize", "Your prize is now processing.") { answer = it }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Claim Prize", activity.findViewById<TextView>(R.id.modal_title).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.modal_cancel_button).visibility)
        val ok = activity.findViewById<View>(R.id.modal_confirm_button)
        val time = SystemClock.uptimeMillis()
        ok.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        ok.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, answer)
        assertFalse(activity.modalShown)
        assertNull(activity.supportFragmentManager.findFragmentByTag(MainActivity.MODAL_TAG))
        // The SDK built at start would otherwise go on sending to later tests' collectors.
        activity.belriZaSdk?.shutdown()
    }
}
