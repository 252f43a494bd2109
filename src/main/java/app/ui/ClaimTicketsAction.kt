/*
 * Finishes a ticket entry once its request reports success or failure, as a (Boolean) -> Unit
 * callback bound to a ContestFragment and three of its views. It first moves onto the main thread
 * by reposting itself on root. On success it updates the account and the ticket and entry labels
 * from the owner's contest. On either outcome it clears the owner's isEntering flag, restores the
 * overlay and, when hosted by MainActivity, calls refreshAttribution.
 */
package app.ui

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.contest.AccountManager
import com.talletec.dailywinr.activities.MainActivity

class ClaimTicketsAction(val owner: ContestFragment, val ticketsLabel: TextView, val root: View, val overlay: FrameLayout) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        // The API client calls back off the main thread; the labels are set on it.
        if (Looper.myLooper() != Looper.getMainLooper()) { root.post { invoke(success) }; return }
        if (success) {
            val accountManager = AccountManager.getInstance()
            // Subtracts the selected tickets just spent; selectedTickets is zeroed only after both
            // entry labels have been written.
            accountManager.addTickets(-this.owner.selectedTickets)
            this.ticketsLabel.text = "0 tickets"
            val entriesView: TextView = this.root.findViewById<TextView>(com.talletec.dailywinr.R.id.gift_card_entries)
            // owner.contest must be non-null whenever success is true, or the !! throws.
            entriesView.text = this.owner.contest!!.totalEntries.toString() + " " + this.owner.resources.getString(com.talletec.dailywinr.R.string.contest_entries_label)
            val view1 = this.root.findViewById<TextView>(com.talletec.dailywinr.R.id.gift_card_user_entries)
            view1.text = this.owner.contest!!.userEntries.toString() + " " + this.owner.resources.getString(com.talletec.dailywinr.R.string.contest_user_entries_label)
            this.owner.selectedTickets = 0
        }

        // Runs on both outcomes, so a failed entry also unlocks entering.
        this.owner.isEntering = false
        this.overlay.alpha = 1.0f

        if (this.owner.activity != null && this.owner.activity is MainActivity) {
            (this.owner.activity as MainActivity).refreshAttribution()
        }
    }
}
