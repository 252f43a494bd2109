package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity

/**
 * The app's modal, laid over the whole screen by MainActivity.showModal and showModalWithInput.
 * Its type picks the buttons: 1 yes/no, 2 OK, 5 resend e-mail or close, 6 a blocking "please wait"
 * with no buttons, and 3 (code), 4 (e-mail) and 8 (referral code) a text input with submit/cancel.
 * A button tells the caller's callback whether the user confirmed (and what was typed), then closes
 * the modal. The content is set through the pending fields, which a shown modal applies on update.
 */
class MainMenuFragment : Fragment(), View.OnTouchListener {

    @JvmField
    var savedElevation: Float = 0f

    /** Told whether the user confirmed; set from showModal. */
    @JvmField
    var onDismiss: ((Boolean) -> Unit)? = null

    /** Told whether the user confirmed and the text typed; set from showModalWithInput. */
    @JvmField
    var onResult: ((Boolean, String) -> Any)? = null

    var inputValue: String = ""

    var pendingValue: Int = 0
    var pendingName: String = ""
    var pendingLabel: String = ""
    var pendingMessage: String = ""
    var pendingOnSuccess: ((Boolean) -> Unit)? = null
    var pendingOnFailure: ((Boolean, String) -> Any)? = null

    private var input: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_main_menu, container, false)
        input = view.findViewById(R.id.modal_input)
        view.findViewById<View>(R.id.modal_confirm_button).setOnTouchListener(this)
        view.findViewById<View>(R.id.modal_cancel_button).setOnTouchListener(this)
        startUpdate()
        applyUpdate(view)
        return view
    }

    /** Takes the pending content as the live one: callbacks and the input's starting text. */
    fun startUpdate() {
        onDismiss = pendingOnSuccess
        onResult = pendingOnFailure
        inputValue = pendingMessage
    }

    /** Shows the pending content in the modal's views, with the buttons its type has. */
    fun applyUpdate(view: View) {
        val type = pendingValue
        val withInput = type == 3 || type == 4 || type == 8
        view.findViewById<TextView>(R.id.modal_title).text = if (type == 6) "Please wait" else pendingName
        view.findViewById<TextView>(R.id.modal_message).text = if (type == 6) "" else pendingLabel
        val field = view.findViewById<EditText>(R.id.modal_input)
        field.visibility = if (withInput) View.VISIBLE else View.GONE
        field.hint = when (type) {
            3 -> "Code"
            4 -> "Email"
            else -> "Referral code"
        }
        field.setText(pendingMessage)
        view.findViewById<TextView>(R.id.modal_confirm_text).text = when (type) {
            1 -> "Yes"
            5 -> "Resend Email"
            2 -> "OK"
            else -> "Submit"
        }
        view.findViewById<TextView>(R.id.modal_cancel_text).text = if (type == 1) "No" else if (type == 5) "Close" else "Cancel"
        view.findViewById<View>(R.id.modal_confirm_button).visibility = if (type == 6) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.modal_cancel_button).visibility =
            if (type == 1 || type == 5 || withInput) View.VISIBLE else View.GONE
    }

    /** Re-applies the pending content to a modal that is already shown. */
    fun updateViews() {
        startUpdate()
        view?.let { applyUpdate(it) }
    }

    /** Turns the shown modal into the given type (2 the plain OK box), keeping its texts. */
    fun openSection(type: Int) {
        pendingValue = type
        updateViews()
    }

    /** Removes this modal; the activity forgets it if it is the one it shows. */
    fun closeMenu() {
        val host = activity
        if (host is MainActivity && host.modalFragment === this) {
            host.hideModal()
        } else if (isAdded) {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                savedElevation = v.elevation
                v.elevation = 0f
                v.alpha = 0.5f
            }
            MotionEvent.ACTION_CANCEL -> {
                v.elevation = savedElevation
                v.alpha = 1f
            }
            MotionEvent.ACTION_UP -> {
                v.performClick()
                v.elevation = savedElevation
                v.alpha = 1f
                val confirmed = v.id == R.id.modal_confirm_button
                inputValue = if (confirmed) input?.text?.toString() ?: "" else ""
                onDismiss?.invoke(confirmed)
                onResult?.invoke(confirmed, inputValue)
                closeMenu()
            }
        }
        return true
    }
}
