/*
 * The dialog callback for a failed referral; it ignores its value and does nothing.
 */
package com.talletec.dailywinr.activities

object ReferralFailureDialogCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {}
}
