package app.offers

import android.util.Log
import app.contest.AccountManager
import com.talletec.dailywinr.activities.MainActivity
import io.adjoe.sdk.AdjoeOfferwallListener

/**
 * Listens to the adjoe offerwall that the earn-more button opens. Offers completed there are
 * credited on the server, so closing the offerwall polls the balances again for the tab bar.
 */
class OfferwallListener2(private val activity: MainActivity) : AdjoeOfferwallListener {
    override fun onOfferwallOpened(type: String) {
        Log.i("Adjoe", "offerwall opened: $type")
    }

    override fun onOfferwallClosed(type: String) {
        Log.i("Adjoe", "offerwall closed: $type")
        // Crediting happens on the server, so closing re-fetches the balances rather than changing
        // them here. Opening needs no refresh.
        AccountManager.getInstance().refreshTickets(activity)
    }
}
