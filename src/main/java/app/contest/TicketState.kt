/*
 * Holds leaderboard rows and a level, which starts at PlayLevels.TOKEN.
 */
package app.contest

import java.util.ArrayList

class TicketState {

    var items: MutableList<LeaderboardRow> = ArrayList()
    var level: Int = PlayLevels.TOKEN

}
