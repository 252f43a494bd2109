/*
 * When given true, adds the bonus's tokenBonus to the account, passing an empty string as the
 * second argument; false changes nothing.
 */
package com.talletec.dailywinr.activities

import app.contest.AccountManager
import app.contest.BonusInfo

class ProfileUpdateCallback(val profile: BonusInfo) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            AccountManager.getInstance().addTokens(profile.tokenBonus, "")
        }
    }
}
