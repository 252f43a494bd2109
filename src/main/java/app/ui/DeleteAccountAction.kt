/*
 * Confirmation handler for account deletion. When confirmed, it opens modal type 6 with empty
 * texts and posts an empty JSON body to auth/delete, with the reply routed through
 * UserRefreshCallback to DeleteAccountResultAction. A false answer does nothing.
 */
package app.ui

import app.contest.AccountManager
import app.contest.UserRefreshCallback
import db.ApiClient
import com.talletec.dailywinr.activities.MainActivity
import org.json.JSONObject


class DeleteAccountAction(
    val activity: MainActivity,
    val fragment: UserProfileFragment
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            activity.showModal(6, "","", IgnoreBooleanLambda)

            val accountManager = AccountManager.getInstance()
            val context = fragment.requireContext()
            val resultAction = DeleteAccountResultAction(activity)
            ApiClient.getInstance().request("auth/delete", context, JSONObject(), UserRefreshCallback(accountManager, resultAction))
        }
    }
}
