/*
 * When enough is false and the owner is in MainActivity, returns home with a message quoting
 * wheelData's ticketCount; wheelData must then be non-null.
 */
package app.ui

import com.talletec.dailywinr.activities.MainActivity

class TokensNeededCallback(private val owner: WheelFragment) : (Boolean) -> Unit { override fun invoke(enough: Boolean) { if (!enough && owner.activity != null && owner.activity is MainActivity) (owner.activity as MainActivity).showHomeWithMessage("Tokens needed", "You need ${owner.wheelData!!.ticketCount} tokens to play this game") } }
