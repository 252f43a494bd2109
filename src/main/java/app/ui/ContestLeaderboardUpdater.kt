/*
 * Fills the contest leaderboard's wrap_frame with one row per account, in list order, each
 * followed by a thin grey divider. Rows come from the fragment's createRow, fed with the account's
 * flag emoji and an amount formatted by ScreenLayout.formatAmount.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.contest.AccountDetails
import app.contest.ScreenLayout
import com.talletec.dailywinr.R
import kotlin.jvm.internal.Lambda

class ContestLeaderboardUpdater(val view: View, val fragment: LeaderboardFragment) :
    Lambda<Unit>(1), (List<AccountDetails>) -> Unit {
    override fun invoke(accounts: List<AccountDetails>) {
        val contestLeaderboard = view.findViewById<FrameLayout>(R.id.contest_leaderboard)
        val frame = contestLeaderboard.findViewById<LinearLayout>(R.id.wrap_frame)

        for (account in accounts) {
            // A null row skips the account entirely, so it gets no divider. Rows are appended
            // after whatever the frame already holds; nothing is removed first.
            val row = fragment.createRow(
                account.placement,
                fragment.countryCodeToFlagEmoji(account.countryCode),
                account.name,
                ScreenLayout.formatAmount(account.amount, account.amountType),
                account.isUser,
                true
            ) ?: continue

            val line = View(fragment.context)
            // The divider spans the frame's width and is as tall as leaderboard_table_line_height,
            // truncated to whole pixels.
            val lineParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                fragment.getResources()
                    .getDimension(R.dimen.leaderboard_table_line_height)
                    .toInt()
            )

            line.setLayoutParams(lineParams)
            line.setBackgroundColor(fragment.getResources().getColor(R.color.grey_10, null))

            frame.addView(row)
            frame.addView(line)
        }
    }
}
