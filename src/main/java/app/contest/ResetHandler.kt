package app.contest

/**
 * Ends an unlock session: it may return tickets, then always resets the counters.
 */
internal class ResetHandler(private val state: PlayManager) :
        (Boolean) -> Unit {

    override fun invoke(reimburse: Boolean) {
        // The refund goes through addTickets with pendingMessageTickets, so the reset must come
        // after it to avoid passing zero.
        if (reimburse) AccountManager.getInstance().addTickets(state.pendingMessageTickets)
        state.pendingMessageId = 0
        state.pendingMessageTickets = 0
    }
}
