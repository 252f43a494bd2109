package app.contest

/**
 * Ends an unlock session: it may return coins, then always resets the counters.
 */
internal class ResetHandler(private val state: PlayManager) :
        (Boolean) -> Unit {

    override fun invoke(reimburse: Boolean) {
        // The refund goes through addCoins with pendingMessageTickets, so the reset must come after
        // it to avoid passing zero.
        if (reimburse) AccountManager.getInstance().addCoins(state.pendingMessageTickets)
        state.pendingMessageId = 0
        state.pendingMessageTickets = 0
    }
}
