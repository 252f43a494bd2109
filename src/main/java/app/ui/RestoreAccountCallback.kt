/*
 * Handles the server's answer to an account-restore lookup for an e-mail address. On a match it
 * shows an input modal whose entry goes to a ProfileSaveHandler built with the activity and the
 * profile fragment; otherwise it shows a plain notice modal.
 */
package app.ui

import app.contest.AppState
import com.talletec.dailywinr.activities.MainActivity

class RestoreAccountCallback(
    private val emailRef: String,
    private val activity: MainActivity,
    private val loginCodeHandler: UserProfileFragment
) : (Boolean) -> Unit {
    /**
     * p1 tells whether the server found an account for the e-mail.
     */
    override fun invoke(p1: Boolean) {
        when (p1 as Boolean) {
            true -> {
                activity.showModalWithInput(
                    3,
                    "Restore Account",
                    "A email has been sent to ${emailRef} with a login code. Enter the code here to restore your account.",
                    ProfileSaveHandler(activity, loginCodeHandler)
                )
            }
            false -> {
                // Only the no-account branch clears restoringAccount; the true branch leaves it
                // unchanged while the code is awaited.
                AppState.getInstance().restoringAccount = false
                activity.showModal(
                    2,
                    "Restore Account",
                    "There is no account associated with this email address.",
                    NoOpBooleanCallback3
                )
            }
        }
    }
}
