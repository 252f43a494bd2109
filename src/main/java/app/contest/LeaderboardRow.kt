/*
 * One leaderboard entry as LeaderboardsHandler parses it, with empty or zero defaults.
 */
package app.contest

class LeaderboardRow {
    var winnerName: String = ""
    var winnerCountry: String = ""
    var winnings: Int = 0
    var placement: String = ""
    var isUser: Boolean = false
}
