/*
 * Appends one row per account to the wrap_frame inside contest_leaderboard_friends, in list order,
 * with a grey divider after each row. Each row is built the same way as in the main contest
 * leaderboard.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.contest.AccountDetails
import app.contest.ScreenLayout
import com.talletec.dailywinr.R
import kotlin.jvm.internal.Lambda

class FriendsContestLeaderboardUpdater(val view: View, val fragment: LeaderboardFragment) : Lambda<Unit>(
    1
), (List<AccountDetails>) -> Unit {
    public override fun invoke(accounts: List<AccountDetails>) {
        val linearLayout = view.findViewById<FrameLayout>(R.id.contest_leaderboard_friends).findViewById<LinearLayout>(R.id.wrap_frame)
        for (accountDetails in accounts) {
            val row: FrameLayout? = fragment.createRow(accountDetails.placement, fragment.countryCodeToFlagEmoji(accountDetails.countryCode), accountDetails.name, ScreenLayout.formatAmount(accountDetails.amount, accountDetails.amountType), accountDetails.isUser, true)
            // When createRow yields null, the account is skipped and gets no divider, so rows and
            // dividers are always added in pairs.
            if (row == null) {
                continue
            }
            val line = View(fragment.context)
            // The divider fills the frame's width, and its height is leaderboard_table_line_height
            // truncated to whole pixels.
            line.setLayoutParams(LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, fragment.getResources().getDimension(R.dimen.leaderboard_table_line_height).toInt()))
            line.setBackgroundColor(fragment.getResources().getColor(R.color.grey_10, null))
            linearLayout.addView(row)
            linearLayout.addView(line)
        }
    }
}
