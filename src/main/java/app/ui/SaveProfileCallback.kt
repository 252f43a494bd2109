/*
 * Applies a profile save result on the UI thread. Success clears the MessageCache, hides the save
 * container when profileId is non-empty, shows the done label on a green button, and after 2000 ms
 * runs ShowLayoutsTask from a timer thread. Failure shows any message in a modal, re-enables the
 * inputs and restores the save button. Either way, inputLocked is cleared at the end.
 */
package app.ui

import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import app.contest.MessageCache
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.util.Timer

class SaveProfileCallback(
    private val profileId: String,
    private val saveContainer: FrameLayout,
    private val buttonLayout: FrameLayout,
    private val fragment: UserProfileFragment,
    private val nameInput: EditText?,
    private val emailInput: EditText?,
    private val countryInput: Spinner?
) : Function2<Boolean, String, Unit> {
    /**
     * With no activity the result is dropped and onSaved does not run.
     */
    override fun invoke(saved: Boolean, message: String) { fragment.activity?.runOnUiThread { onSaved(saved, message) } }

    /** The response arrives on the client's thread; the form is restored on the UI thread. */
    fun onSaved(saved: Boolean, message: String) {
        if (saved) {
            MessageCache.getInstance().clear()
            if (profileId.isNotEmpty()) {
                saveContainer.visibility = View.GONE
            }
            buttonLayout.setBackgroundResource(R.drawable.rounded_rect_green)
            val buttonText = buttonLayout.findViewById<TextView>(R.id.full_button_text)
            // Fragment.getResources throws IllegalStateException once the fragment is detached, so
            // the label change is skipped and logged.
            try {
                buttonText.text = fragment.resources.getString(R.string.profile_button_save_done)
            } catch (e: IllegalStateException) {
                Log.e("setupMainButton", "No context")
            }
            // The timer thread is not a daemon; ShowLayoutsTask runs on it, not on the UI thread.
            Timer("profileSaved", false).schedule(
                ShowLayoutsTask(fragment, buttonLayout, saveContainer),
                2000
            )
        } else {
            // An empty message shows no modal, but the form is still unlocked and reset.
            if (message.isNotEmpty() && fragment.activity is MainActivity) {
                (fragment.activity as MainActivity).showModal(
                    2,
                    "Save Profile",
                    message,
                    NoOpBooleanCallback
                )
            }
            nameInput?.isEnabled = true
            emailInput?.isEnabled = true
            countryInput?.isEnabled = true
            buttonLayout.setBackgroundResource(R.drawable.rounded_rect_primary)
            val buttonText = buttonLayout.findViewById<TextView>(R.id.full_button_text)
            try {
                buttonText.text = fragment.resources.getString(R.string.profile_button_save)
            } catch (e: IllegalStateException) {
                Log.e("setupMainButton", "No context")
            }
        }
        fragment.inputLocked = false
    }
}
