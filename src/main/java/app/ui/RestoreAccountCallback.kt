package app.ui

import app.contest.AppState
import com.talletec.dailywinr.activities.MainActivity

class RestoreAccountCallback(
    private val emailRef: jc.o_2<String>,
    private val activity: MainActivity,
    private val loginCodeHandler: UserProfileFragment
) : jc.j_2(1), ic.l_2 {
    /**
     * p1 must be a Boolean; any other value throws ClassCastException in this cast.
     */
    override fun invoke(p1: Any?): Any {
        when (p1 as Boolean) {
            // The lookup succeeded, so the user is asked for the emailed login code, and
            // ProfileSaveHandler handles what they enter.
            true -> {
                activity.showModalWithInput(
                    3,
                    "Restore Account",
                    "A email has been sent to ${emailRef.c} with a login code. Enter the code here to restore your account.",
                    ProfileSaveHandler(activity, loginCodeHandler)
                )
            }
            false -> {
                // The restore flag is cleared only here, on the failure path; the success path
                // leaves it set for the login-code step.
                AppState.getInstance().restoringAccount = false
                activity.showModal(
                    2,
                    "Restore Account",
                    "There is no account associated with this email address.",
                    NoOpBooleanCallback3
                )
            }
        }
        // Returns Unit to satisfy the function interface.
        return Unit
    }
}
