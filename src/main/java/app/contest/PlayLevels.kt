package app.contest

/**
 * The leaderboard tables a TicketState belongs to, in the order TokenLeaderboardUpdater lays them
 * out: tokens, tokens among friends, tickets, tickets among friends.
 */
object PlayLevels {
    /**
     * Values start at 1, in the order the class comment gives.
     */
    const val TOKEN = 1
    const val TOKEN_FRIENDS = 2
    const val TICKET = 3
    const val TICKET_FRIENDS = 4
}
