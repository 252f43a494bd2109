/*
 * Shows a referral result dialog, with a success or failure message and a matching do-nothing
 * dialog callback, then clears the server account-code flag. The flag is cleared after the dialog
 * is requested, whichever the outcome.
 */
package com.talletec.dailywinr.activities

import app.contest.AppState

class ReferralResultCallback(val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.showModal(
                2,
                "Referral Code",
                "Referred successfully, tokens have been added to your account!",
                ReferralSuccessDialogCallback
            )
        } else {
            activity.showModal(
                2,
                "Referral Code",
                "The referral code could not be used. Please ensure it is a real referral code.",
                ReferralFailureDialogCallback
            )
        }

        AppState.getInstance().askForServerAccountCode = false
    }
}
