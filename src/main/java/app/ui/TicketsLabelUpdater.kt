package app.ui

class TicketsLabelUpdater(private val fragment: WheelFragment) {
    /**
     * Writes the label only when it exists; shownTickets is read before the null check.
     */
    suspend fun update() {
        val localLabel = fragment.ticketWinningsLabel
        val shownTickets = fragment.shownTickets
        if(localLabel != null) {
            localLabel.text = fragment.formatAmount(shownTickets)
        }
    }
}
