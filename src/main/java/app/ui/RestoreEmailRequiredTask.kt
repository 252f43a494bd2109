/*
 * Timer task that asks MainActivity for modal kind 2 saying an e-mail is required, with an
 * ErrorRestoreCallback for the fragment.
 */
package app.ui

import com.talletec.dailywinr.activities.MainActivity
import java.util.TimerTask

class RestoreEmailRequiredTask(val activity: MainActivity, val fragment: UserProfileFragment) : TimerTask() {

    override fun run() {
        activity.showModal(2,
            "Restore Account",
            "Please provide a email",
            ErrorRestoreCallback(fragment))
    }
}
