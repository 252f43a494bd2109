/*
 * Exercises the activity's modal pop-ups: a plain confirm modal, a modal with a text input, and a
 * second modal requested while one is already up. Each test starts the app and asks for a modal
 * with a type number, title, message and callback. It idles the main looper so the modal's views
 * exist, then taps buttons. Finally it checks the callback's answer, the modalShown flag, and
 * whether the fragment tagged MODAL_TAG is gone.
 */
package com.talletec.dailywinr.activities

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.*
import com.talletec.dailywinr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
        // Type 2 shows no cancel button, as the GONE check below expects.
        activity.showModal(2, "Claim Prize", "Your prize is now processing.") { answer = it }
        // Idling runs the pending fragment work, so the modal's views can be found.
        ShadowLooper.idleMainLooper()

        assertEquals("Claim Prize", activity.findViewById<TextView>(R.id.modal_title).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.modal_cancel_button).visibility)
        tap(activity.findViewById(R.id.modal_confirm_button))

        assertEquals(true, answer)
        assertFalse(activity.modalShown)
        assertNull(activity.supportFragmentManager.findFragmentByTag(MainActivity.MODAL_TAG))
    }

    @Test
    fun anInputModalLiftsOverTheKeyboardAndHandsOnWhatWasTyped() {
        val activity = startApp()
        var typed: String? = null
        // The callback gets whether confirm was pressed and the input text; typed is set only on
        // confirm.
        activity.showModalWithInput(4, "Restore Account", "Enter your email") { ok, text -> if (ok) typed = text }
        ShadowLooper.idleMainLooper()
        val input = activity.findViewById<EditText>(R.id.modal_input)
        val box = activity.findViewById<View>(R.id.modal_box)

        tap(input)
        // Focusing the input lifts the box off zero translation, and pressing Enter brings it back
        // to zero.
        assertNotEquals(0f, box.translationY)
        input.setText("me@example.com")
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        assertEquals(0f, box.translationY)
        tap(activity.findViewById(R.id.modal_confirm_button))

        assertEquals("me@example.com", typed)
        assertFalse(activity.modalShown)
    }

    @Test
    fun aModalAskedForWhileOneIsShownTakesOverTheShownOne() {
        val activity = startApp()
        var answer: Boolean? = null
        // Type 6 opens a modal with empty texts and a callback that does nothing; its fragment is
        // kept for the identity check below.
        activity.showModal(6, "", "", NoOpBooleanCallback)
        ShadowLooper.idleMainLooper()
        val waiting = activity.modalFragment
        activity.showModal(1, "Delete Account", "Are you sure?") { answer = it }
        ShadowLooper.idleMainLooper()

        // The second request reuses the shown fragment instead of adding another: the same
        // instance stays under MODAL_TAG, now with the new title and a No cancel label for type 1.
        assertSame(waiting, activity.supportFragmentManager.findFragmentByTag(MainActivity.MODAL_TAG))
        assertEquals("Delete Account", activity.findViewById<TextView>(R.id.modal_title).text.toString())
        assertEquals("No", activity.findViewById<TextView>(R.id.modal_cancel_text).text.toString())
        tap(activity.findViewById(R.id.modal_cancel_button))

        // Cancel answers false and removes the fragment.
        assertEquals(false, answer)
        assertNull(activity.supportFragmentManager.findFragmentByTag(MainActivity.MODAL_TAG))
    }
}
