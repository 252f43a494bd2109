package app.ui

class TicketsLabelUpdater(private val fragment: WheelFragment) {
    /**
     * Writes the label only when it exists; segmentIndex is read before the null check.
     */
    suspend fun update() {
        val localLabel = fragment.ticketWinningsLabel
        val segmentIndex = fragment.segmentIndex
        if(localLabel != null) {
            localLabel.text = fragment.formatAmount(segmentIndex)
        }
    }
}
