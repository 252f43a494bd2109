/*
 * Shows a modal whose body reports whether the confirmation email was sent, chosen by the Boolean
 * it receives, and passes NoOpBooleanCallback2 as the modal's callback.
 */
package app.ui

import com.talletec.dailywinr.activities.MainActivity
import kotlin.jvm.internal.Lambda

class ConfirmationEmailCallback(val activity: MainActivity) : Lambda<Unit>(1), (Boolean) -> Unit {
    public override fun invoke(sent: Boolean) {
        val str = if (sent) "Confirmation email has been sent. Please confirm your email before claiming your prize." else "Confirmation email could not be sent. Please try again later."
        this.activity.showModal(2, "Email Sent", str, NoOpBooleanCallback2)
    }
}
