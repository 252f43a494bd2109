package app.ui

// Shows the current ticket count in the fragment's label, if the label exists.
class UpdateTicketsLabelCoroutine(private val owner: ScratchCardFragment) {
    /**
     * Does nothing when the label is null, for example before the view exists.
     */
    fun invoke() { val ticketsLabel = owner.ticketWinningsLabel ?: return; ticketsLabel.text = owner.formatCount(owner.ticketCount) }
}
