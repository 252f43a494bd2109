/*
 * Handles the account restore result. On success it shows the home screen first. On both outcomes
 * it clears the server account-code flag and shows a result dialog whose title and message match
 * the outcome.
 */
package com.talletec.dailywinr.activities

import app.contest.AppState

class AccountRestoreCallback(val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        var title: String
        var message: String

        if (success) {
            // Only on success the screen goes home, with the restored account, under the result
            // dialog.
            activity.showHome()
            title = "Account Restored"
            message = "Your account has been successfully restored."
        } else {
            title = "Error"
            message = "Your account could not be restored. Please ensure you entered the correct code."
        }

        // This flag is cleared whatever the outcome.
        AppState.getInstance().askForServerAccountCode = false
        activity.showModal(2, title, message, RestoreResultDialogCallback)
    }
}
