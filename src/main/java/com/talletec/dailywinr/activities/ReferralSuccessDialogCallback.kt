/*
 * The dialog callback for a successful referral; it ignores its value entirely.
 */
package com.talletec.dailywinr.activities

object ReferralSuccessDialogCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {}
}
