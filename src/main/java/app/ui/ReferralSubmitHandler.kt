/*
 * Handles the referral-code modal's answer: on confirmation it hides the modal and, 500 ms later
 * on a new timer thread, runs ReferralModalTask with the entered code. A decline does nothing, and
 * a null activity only skips hideModal.
 */
package app.ui

import com.talletec.dailywinr.activities.MainActivity
import java.util.Timer

class ReferralSubmitHandler(private val activity: MainActivity?, private val referralFragment: UserProfileFragment) : (Boolean, String) -> Unit {

    override fun invoke(confirmed: Boolean, code: String) {
        if (confirmed) {
            activity?.hideModal()
            val delayTimer = Timer("referralModal", false)
            val task = ReferralModalTask(code, activity, referralFragment)
            delayTimer.schedule(task, 500L)
        }
    }

}
