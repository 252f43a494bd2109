/*
 * Callback that, when tokens are lacking, sends a hosting MainActivity home with a message using
 * the game card's position as the token count.
 */
package app.ui

import com.talletec.dailywinr.activities.MainActivity

class TokenRequiredHandler(val fragment: ScratchCardFragment2) : (Boolean) -> Unit {

    override fun invoke(hasTokens: Boolean) {
        if (!hasTokens && fragment.activity != null && fragment.activity is MainActivity) {
            val activity: MainActivity = fragment.activity as MainActivity
            activity.showHomeWithMessage("Tokens needed", "You need " + fragment.gameCard!!.position + " tokens to play this game")
        }
    }
}
