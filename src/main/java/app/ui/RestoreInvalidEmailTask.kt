/*
 * Timer task that asks MainActivity for modal kind 2 saying the e-mail is invalid, with a
 * RestoreErrorCallback for the fragment.
 */
package app.ui

import com.talletec.dailywinr.activities.MainActivity
import java.util.TimerTask

class RestoreInvalidEmailTask(val activity: MainActivity, val fragment: UserProfileFragment) : TimerTask() {

    override fun run() {
        activity.showModal(2,
            "Restore Account",
            "Please provide a valid email",
            RestoreErrorCallback(fragment))
    }
}
