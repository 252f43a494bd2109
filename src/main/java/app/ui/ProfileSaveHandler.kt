/*
 * Starts an account restore from the answer to a restore prompt. A true answer with non-blank text
 * shows modal 6 and passes the trimmed text to AccountManager, with AccountRestoreCallback
 * receiving the result.
 */
package app.ui

import app.contest.AccountManager
import app.contest.AppState
import com.talletec.dailywinr.activities.MainActivity

class ProfileSaveHandler(
    private val activity: MainActivity,
    private val fragment: UserProfileFragment
) : Function2<Boolean, String, Unit> {
    override fun invoke(enabled: Boolean, value: String) {
        val trimmed = value.trim()
        // Whitespace-only text, such as "  ", trims to empty and is ignored.
        if (enabled && trimmed.isNotEmpty()) {
            activity.showModal(6, "", "", NoOpBooleanCallback)
            val context = fragment.context
            // Without a context the restore cannot run, and the restore flag is cleared instead.
            if (context == null) {
                AppState.getInstance().restoringAccount = false
            } else {
                AccountManager.getInstance().restoreAccount(context, trimmed, com.talletec.dailywinr.activities.AccountRestoreCallback(activity))
            }
        }
    }
}
