package app.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity

/**
 * The app's modal, laid over the whole screen by MainActivity.showModal and showModalWithInput.
 * Its type picks the buttons: 1 yes/no, 2 OK, 5 resend e-mail or close, 6 a blocking "please wait"
 * with no buttons, 7 OK with a link to the terms, and 3 (code), 4 (e-mail) and 8 (referral code) a
 * text input with submit/cancel. A button tells the caller's callback whether the user confirmed
 * (and what was typed), then closes the modal; the buttons' listeners are the app's own
 * (MainMenuTouchListener submits, SnapShareTouchListener and ButtonTouchListener confirm,
 * MultiTouchListener cancels). The content is set through the pending fields, which a shown modal
 * applies on update (UpdateCardTask).
 */
class MainMenuFragment : Fragment() {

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


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_main_menu, container, false)
        val field = view.findViewById<EditText>(R.id.modal_input)
        val box = view.findViewById<ConstraintLayout>(R.id.modal_box)
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        // A tap on the input lifts the box above the keyboard on small screens; Enter drops it.
        field.setOnTouchListener(EditTextFocusTouchListener(field, field, this, box, metrics))
        field.setOnKeyListener(EnterKeyListener(box))
        field.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) { inputValue = text.toString() }
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        val cancel = view.findViewById<FrameLayout>(R.id.modal_cancel_button)
        cancel.setOnTouchListener(MultiTouchListener(cancel, this, view))
        val link = view.findViewById<TextView>(R.id.modal_link)
        link.setOnTouchListener(TouchHandler(link, view, this, 2))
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

    /**
     * Shows the pending content in the modal's views, with the buttons its type has: an input's
     * submit passes the text on, an OK or a yes only confirms.
     */
    fun applyUpdate(view: View) {
        val type = pendingValue
        val withInput = type == 3 || type == 4 || type == 8
        val confirm = view.findViewById<FrameLayout>(R.id.modal_confirm_button)
        confirm.setOnTouchListener(when {
            withInput -> MainMenuTouchListener(confirm, this, view)
            type == 2 || type == 7 -> SnapShareTouchListener(confirm, this, view)
            else -> ButtonTouchListener(confirm, view, this, 3)
        })
        view.findViewById<View>(R.id.modal_link).visibility = if (type == 7) View.VISIBLE else View.GONE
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
            2, 7 -> "OK"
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

    /** Removes this modal; the activity forgets it if it is the one it shows. */
    fun closeMenu() {
        val host = activity
        if (host is MainActivity && host.modalFragment === this) {
            host.hideModal()
        } else if (isAdded) {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }
}
