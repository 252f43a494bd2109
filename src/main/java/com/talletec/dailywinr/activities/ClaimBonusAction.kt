/*
 * Sends a bonus claim to play/bonus/claim with empty JSON parameters. The reply goes through
 * SuccessHandler to ProfileUpdateCallback, which adds the profile's token bonus only when it
 * receives true.
 */
package com.talletec.dailywinr.activities

import app.contest.BonusInfo
import app.contest.PlayManager
import app.contest.SuccessHandler
import db.ApiClient
import org.json.JSONObject

class ClaimBonusAction(val activity: MainActivity, val profile: BonusInfo) : () -> Unit {
    override fun invoke() {
        PlayManager.getInstance()

        val context = activity
        val callback = ProfileUpdateCallback(profile)
        val params = JSONObject()
        ApiClient.getInstance().request("play/bonus/claim", context, params, SuccessHandler(callback))
    }
}
