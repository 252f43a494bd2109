/*
 * Sets both frames to the primary rounded background and clears the fragment's editing flag before
 * looking up any child view. Each child is found through the fragment's current view. When that
 * view is gone, every lookup gives null, so only the two frames and the flag change.
 */
package app.ui

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.talletec.dailywinr.R

/**
 * Puts the account screen in its locked state: editing is cleared, the inputs are disabled and
 * restyled, and the unlock prompt is shown.
 */
class LockedProfileFieldsRunnable (val leftFrame: FrameLayout, val rightFrame: FrameLayout, val fragment: UserProfileFragment) : Runnable {
    public override fun run() {
        this.leftFrame.setBackgroundResource(R.drawable.rounded_rect_primary)
        this.rightFrame.setBackgroundResource(R.drawable.rounded_rect_primary)
        // This is cleared ahead of the view lookups, so the flag ends up false even when the
        // fragment no longer has a view.
        this.fragment.editing = false
        // The button label switches to the unlock string, and the lock icon found next is made
        // visible.
        val textView: TextView? = this.fragment.getView()?.findViewById<TextView>(R.id.full_button_text)
        if (textView != null) {
            textView.setText(this.fragment.getResources().getString(R.string.profile_button_unlock))
        }
        val imageView: ImageView? = this.fragment.getView()?.findViewById<ImageView>(R.id.lock_icon)
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE)
        }
        // The name, email and country inputs each get the plain input background and are disabled,
        // so they take no input until something enables them again.
        val editText: EditText? = this.fragment.getView()?.findViewById<EditText>(R.id.name_input)
        if (editText != null) {
            editText.setBackground(this.fragment.getResources().getDrawable(R.drawable.rounded_rect_input, null))
        }
        if (editText != null) {
            editText.setEnabled(false)
        }
        val editText1: EditText? = this.fragment.getView()?.findViewById<EditText>(R.id.email_input)
        if (editText1 != null) {
            editText1.setBackground(this.fragment.getResources().getDrawable(R.drawable.rounded_rect_input, null))
        }
        if (editText1 != null) {
            editText1.setEnabled(false)
        }
        val spinner: Spinner? = this.fragment.getView()?.findViewById<Spinner>(R.id.country_input)
        if (spinner != null) {
            spinner.setBackground(this.fragment.getResources().getDrawable(R.drawable.rounded_rect_input, null))
        }
        if (spinner != null) {
            spinner.setEnabled(false)
        }
        // The notifications and sounds rows only get the input background; nothing here disables
        // them.
        val notificationsBackground: View? = this.fragment.getView()?.findViewById<View>(R.id.notifications_background)
        if (notificationsBackground != null) {
            notificationsBackground.setBackground(this.fragment.getResources().getDrawable(R.drawable.rounded_rect_input, null))
        }
        val soundsBackground: View? = this.fragment.getView()?.findViewById<View>(R.id.sounds_background)
        if (soundsBackground != null) {
            soundsBackground.setBackground(this.fragment.getResources().getDrawable(R.drawable.rounded_rect_input, null))
        }
    }
}
