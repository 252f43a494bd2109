/*
 * Fills four leaderboard tables from a map of ticket states. Each state's items become rows, and
 * the state's level picks the table: the token table, token friends, ticket table or ticket
 * friends. All four wrap_frame containers are looked up once, before the loop, so each must exist
 * in the view. The map keys are not used in building rows.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.contest.PlayLevels
import app.contest.TicketState
import com.talletec.dailywinr.R
import kotlin.jvm.internal.Lambda

class TokenLeaderboardUpdater(val view: View, val fragment: LeaderboardFragment) :
    Lambda<Unit>(1), (Map<String, TicketState>) -> Unit {
    override fun invoke(map: Map<String, TicketState>) {
        val tokenLeaderboard = view.findViewById<FrameLayout>(R.id.token_leaderboard)
        val friendsTokenLeaderboard =
            view.findViewById<FrameLayout>(R.id.token_leaderboard_friends)
        val ticketLeaderboard = view.findViewById<FrameLayout>(R.id.ticket_leaderboard)
        val friendsTicketLeaderboard =
            view.findViewById<FrameLayout>(R.id.ticket_leaderboard_friends)

        val tokenBestFrame = tokenLeaderboard.findViewById<LinearLayout>(R.id.wrap_frame)
        val tokenFriendsFrame =
            friendsTokenLeaderboard.findViewById<LinearLayout>(R.id.wrap_frame)
        val ticketBestFrame = ticketLeaderboard.findViewById<LinearLayout>(R.id.wrap_frame)
        val ticketFriendsFrame =
            friendsTicketLeaderboard.findViewById<LinearLayout>(R.id.wrap_frame)

        for (entry in map.entries) {
            val name = entry.key
            val ticketState = entry.value

            // Unlike the contest leaderboards, winnings are shown through plain toString, and
            // createRow is passed false as its last argument. Rows keep the order of each state's
            // items.
            for (item in ticketState.items) {
                val row = fragment.createRow(
                    item.placement,
                    fragment.countryCodeToFlagEmoji(item.winnerCountry),
                    item.winnerName,
                    item.winnings.toString(),
                    item.isUser,
                    false
                )
                // A null row is skipped before its divider is made, so no table gets a divider
                // without a row.
                if (row == null) {
                    continue
                }

                val divider = View(fragment.context)
                val dividerHeight: Int =
                    fragment.getResources().getDimension(R.dimen.leaderboard_table_line_height)
                        .toInt()
                divider.setLayoutParams(
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        dividerHeight
                    )
                )
                divider.setBackgroundColor(fragment.getResources().getColor(R.color.grey_10, null))

                // The row and its divider go into the table for the state's level, appended after
                // existing children. A level outside these four adds neither view.
                when (ticketState.level) {
                    PlayLevels.TOKEN -> {
                        tokenBestFrame.addView(row)
                        tokenBestFrame.addView(divider)
                    }

                    PlayLevels.TOKEN_FRIENDS -> {
                        tokenFriendsFrame.addView(row)
                        tokenFriendsFrame.addView(divider)
                    }

                    PlayLevels.TICKET -> {
                        ticketBestFrame.addView(row)
                        ticketBestFrame.addView(divider)
                    }

                    PlayLevels.TICKET_FRIENDS -> {
                        ticketFriendsFrame.addView(row)
                        ticketFriendsFrame.addView(divider)
                    }
                }
            }
        }
    }
}
