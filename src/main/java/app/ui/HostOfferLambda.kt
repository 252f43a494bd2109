/*
 * Receives a prize and a pending flag and stores the prize on the scratch card fragment. It then
 * builds the card layout, retrying once if it gets null. If both attempts return null, it sends
 * the user home with a message; otherwise it adds the card to the layout.
 */
package app.ui

import android.widget.RelativeLayout
import app.contest.RollPrize
import kotlin.Function2
import com.talletec.dailywinr.activities.MainActivity

class HostOfferLambda(
    val host: ScratchCardFragment2,
    val layout: RelativeLayout
) : Function2<RollPrize, Boolean, Unit> {
    override fun invoke(prize: RollPrize, pending: Boolean) {
        if (pending) {
            // While pending, the overlay's callback is set to HostRefreshAction, which reloads the
            // card on the UI thread.
            host.overlay?.setCallback(HostRefreshAction(host))
        }
        host.prize = prize
        host.gameCard = host.createCardLayout(pending)
        if (host.gameCard === null) {
            host.gameCard = host.createCardLayout(pending)
        }

        if (host.gameCard === null && host.activity != null && host.activity is MainActivity) {
            val error = "This card is not available at this time. Please try again later."
            (host.activity as MainActivity).showHomeWithMessage("Card not available", error)
        }

        if (host.gameCard !== null) {
            layout.addView(host.gameCard)
            host.cardAdded = true
        }

        if (pending && host.gameCard != null) {
            // A pending card is drawn at half opacity with a wait message added over it.
            host.gameCard!!.alpha = 0.5f
            host.addMessageView(host.gameCard!!, "Please Wait...")
        }
    }
}
