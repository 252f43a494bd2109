/*
 * Applies the result of a profile update. An email_success of 1 marks the email as changed, and a
 * success of 1 copies fields from the request data given to the constructor onto store.user. The
 * callback, when set, always receives the email flag and the response message, whatever the
 * outcome; the message is empty if absent.
 */
package app.contest

import org.json.JSONObject

class LoginResponseHandler(
    private val store: AccountManager,
    private val data: JSONObject,
    private val callback: ((Boolean, String) -> Unit)?,
) : (JSONObject) -> Unit {


    override fun invoke(json: JSONObject) {

        var emailWasChanged = false
        if (json.has("email_success")) {
            val emailsSuccess = json.getInt("email_success")
            if (emailsSuccess.equals(1)) {
                emailWasChanged = true
            }
        }

        if (json.has("success") && json.getInt("success").equals(1)) {
            val user = store.user
            if (user != null) {

                if (emailWasChanged) {
                    user.name = data.getString("email")
                    if (store.user!!.name.isNotEmpty()) {
                        store.user!!.verified = false
                    }
                }
                store.user!!.countryCode = data.getString("country")
                store.user!!.notifications = data.getInt("notifications") == 1
                val fullName = data.getString("name")

                // Plus signs count as spaces. The first word becomes firstName, the second and
                // third words are joined into lastName, and later words are dropped. split always
                // returns at least one element, so the size check always passes.
                val nameSplit = fullName.replace("+", " ").split(" ")
                var firstName = ""
                var lastName = ""
                if (nameSplit.isNotEmpty()) {
                    firstName = nameSplit.first()
                    if (nameSplit.size > 1) {
                        lastName = nameSplit[1]
                        if (nameSplit.size > 2) {
                            lastName += nameSplit[2]
                        }
                    }
                }
                store.user!!.email = firstName
                store.user!!.phone = lastName

            }
        }

        var message = ""
        if (json.has("message")) {
            message = json.getString("message")
        }

        if (callback != null) {
            callback.invoke(emailWasChanged, message)
        }

    }

}
