/*
 * Keeps parsed leaderboard states by type key in one lazily created shared instance, which
 * double-checked locking on a volatile field creates once.
 */
package app.contest

class LeaderboardCache {
    // key -> leaderboard type
    //        [TICKET, TICKET-FRIENDS, TOKEN, TOKEN-FRIENDS]
    var leaderboards = mutableMapOf<String, TicketState>()

    companion object {
        @Volatile
        private var INSTANCE: LeaderboardCache? = null

        fun getInstance(): LeaderboardCache =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: LeaderboardCache().also { INSTANCE = it }
            }
    }
}
