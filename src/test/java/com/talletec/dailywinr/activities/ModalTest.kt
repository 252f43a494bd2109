package com.talletec.dailywinr.activities

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import com.talletec.dailywinr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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

    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anInputModalLiftsOverTheKeyboardAndHandsOnWhatWasTyped() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var typed: String? = null
        activity.showModalWithInput(4, "Restore Account", "Enter your email") { ok, text -> if (ok) typed = text }
        shadowOf(Looper.getMainLooper()).idle()
        val input = activity.findViewById<EditText>(R.id.modal_input)
        val box = activity.findViewById<View>(R.id.modal_box)

        tap(input)
        assertNotEquals(0f, box.translationY)
        input.setText("me@example.com")
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        assertEquals(0f, box.translationY)
        tap(activity.findViewById(R.id.modal_confirm_button))

        assertEquals("me@example.com", typed)
        assertFalse(activity.modalShown)
        activity.belriZaSdk?.shutdown()
    }

    @Test
    fun aModalAskedForWhileOneIsShownTakesOverTheShownOne() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var answer: Boolean? = null
        activity.showModal(6, "", "", NoOpBooleanCallback)
        shadowOf(Looper.getMainLooper()).idle()
        val waiting = activity.modalFragment
        activity.showModal(1, "Delete Account", "Are you sure?") { answer = it }
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(waiting, activity.supportFragmentManager.findFragmentByTag(MainActivity.MODAL_TAG))
        assertEquals("Delete Account", activity.findViewById<TextView>(R.id.modal_title).text.toString())
        assertEquals("No", activity.findViewById<TextView>(R.id.modal_cancel_text).text.toString())
        tap(activity.findViewById(R.id.modal_cancel_button))

        assertEquals(false, answer)
        assertNull(activity.supportFragmentManager.findFragmentByTag(MainActivity.MODAL_TAG))
        activity.belriZaSdk?.shutdown()
    }
}
