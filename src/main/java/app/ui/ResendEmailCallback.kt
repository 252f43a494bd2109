/*
 * Handles the answer to a resend prompt. A true answer sends a request with an empty JSON body to
 * auth/resend through ApiClient. The result reaches ConfirmationEmailCallback, wrapped in
 * SuccessCallback, so that callback reports it in a modal.
 */
package app.ui

import app.contest.AccountManager
import app.contest.SuccessCallback
import com.talletec.dailywinr.activities.MainActivity
import db.ApiClient
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class ResendEmailCallback(
    val fragment: ContestWonFragment,
    val activity: MainActivity
) :
    Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        // A false answer does nothing. requireContext throws if the fragment is no longer attached
        // when the answer arrives.
        if (confirmed) {
            val accountManager = AccountManager.getInstance()
            val context = this.fragment.requireContext()
            val callback = ConfirmationEmailCallback(this.activity)
            val jsonObject = JSONObject()
            val client = ApiClient.getInstance()
            val apiUrl = "auth/resend"
            val successCallback = SuccessCallback(callback)
            client.request(apiUrl, context, jsonObject, successCallback)
        }
    }
}
