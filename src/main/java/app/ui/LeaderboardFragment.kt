package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.contest.ContestRepository
import app.contest.LeaderboardCache
import app.contest.LeaderboardsHandler
import com.talletec.dailywinr.R
import db.ApiClient
import org.json.JSONObject

/**
 * The winners and leaderboards screen (MainActivity.showGameStats). It holds six tables, one per
 * page: 1 tokens won, 2 tokens won among friends, 3 tickets won, 4 tickets among friends, 5 contest
 * winners and 6 contest winners among friends. The token and ticket tables come from the
 * leaderboards endpoint through LeaderboardsHandler and TokenLeaderboardUpdater; the contest ones
 * from contests/winners through the two contest updaters. The tab buttons switch pages.
 */
class LeaderboardFragment : Fragment() {

    /** The page shown; the "page" argument picks the first one. */
    var currentPage = 1

    /**
     * Index i holds page i + 1. pageTabs must keep the same order.
     */
    private val pageFrames = intArrayOf(
        R.id.token_leaderboard, R.id.token_leaderboard_friends,
        R.id.ticket_leaderboard, R.id.ticket_leaderboard_friends,
        R.id.contest_leaderboard, R.id.contest_leaderboard_friends
    )

    private val pageTabs = intArrayOf(
        R.id.token_tab, R.id.token_friends_tab,
        R.id.ticket_tab, R.id.ticket_friends_tab,
        R.id.contest_tab, R.id.contest_friends_tab
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bundle without "page" gives 0, which showPage turns into page 1. No bundle at all
        // keeps the default.
        currentPage = arguments?.getInt("page") ?: currentPage
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_leaderboard, container, false)

        val tabs = pageTabs.map { view.findViewById<FrameLayout>(it) }
        // Each tab has its own listener type. The list follows pageTabs, so tabs[0] is the tokens
        // tab.
        tabs[0].setOnTouchListener(ToggleSoundsListener(tabs[0], this, 0))
        tabs[1].setOnTouchListener(ModalTouchListener(tabs[1], this, 0))
        tabs[2].setOnTouchListener(LeaderboardTabTouchListener(tabs[2], this))
        tabs[3].setOnTouchListener(TapSelectListener(tabs[3], this))
        tabs[4].setOnTouchListener(OptionTapListener(tabs[4], this))
        tabs[5].setOnTouchListener(ModeTapListener(tabs[5], this))

        loadTables(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here rather than in onCreateView because showPage needs the fragment's view,
        // which is null until onCreateView returns.
        showPage(currentPage)
    }

    /**
     * Asks for the leaderboards and both contest winner lists. The answers come off the main
     * thread, so each updater runs on it, and only while the screen is still shown.
     */
    private fun loadTables(view: View) {
        val ctx = requireContext()
        ApiClient.getInstance().request("contests/leaderboards", ctx, JSONObject(),
            LeaderboardsHandler(LeaderboardCache.getInstance()) { boards ->
                onUiThread { TokenLeaderboardUpdater(view, this).invoke(boards) }
            })
        // The two calls differ only in the second argument: 0 for the contest table and 1 for the
        // friends one.
        ContestRepository.getInstance().fetchWinners(0, 0, ctx) { winners ->
            onUiThread { ContestLeaderboardUpdater(view, this).invoke(winners) }
        }
        ContestRepository.getInstance().fetchWinners(0, 1, ctx) { winners ->
            onUiThread { FriendsContestLeaderboardUpdater(view, this).invoke(winners) }
        }
    }

    private fun onUiThread(update: () -> Unit) {
        // isAdded is checked on the UI thread, just before updating, because the screen may close
        // while a request is under way. With no activity, the update is dropped.
        activity?.runOnUiThread { if (isAdded) update() }
    }

    /**
     * Shows the table of page 1 to 6 and marks its tab; any other page (the nav bar's menu button
     * asks for 0) shows the first.
     */
    fun showPage(page: Int) {
        currentPage = if (page in 1..pageFrames.size) page else 1
        // currentPage is set before the view check, so a page asked for early is shown later by
        // onViewCreated.
        val view = view ?: return
        for (i in pageFrames.indices) {
            val shown = i + 1 == currentPage
            view.findViewById<View>(pageFrames[i]).visibility = if (shown) View.VISIBLE else View.GONE
            val tab = view.findViewById<FrameLayout>(pageTabs[i])
            tab.setBackgroundResource(if (shown) R.drawable.rounded_rect_primary else R.drawable.rounded_rect_white)
            (tab.getChildAt(0) as TextView).setTextColor(resources.getColor(if (shown) R.color.white else R.color.black, null))
        }
    }

    /**
     * One table row: placement, flag and name, amount. The user's own row is marked. Contest
     * winners have no placement, so [isContest] drops that column. Null when the screen has no
     * context any more.
     */
    fun createRow(
        placement: String,
        flag: String,
        name: String,
        amount: String,
        isUser: Boolean,
        isContest: Boolean
    ): FrameLayout? {
        val ctx = context ?: return null
        // Inflated with no parent, so the row's layout params come from the table it is later
        // added to.
        val row = LayoutInflater.from(ctx).inflate(R.layout.leaderboard_row, null) as FrameLayout
        val placementText = row.findViewById<TextView>(R.id.leaderboard_row_placement)
        placementText.text = placement
        placementText.visibility = if (isContest) View.GONE else View.VISIBLE
        // trim drops the leading space when there is no flag.
        row.findViewById<TextView>(R.id.leaderboard_row_name).text = "$flag $name".trim()
        row.findViewById<TextView>(R.id.leaderboard_row_amount).text = amount
        if (isUser) {
            row.setBackgroundColor(ctx.resources.getColor(R.color.grey_10, null))
        }
        return row
    }

    /**
     * The flag emoji of a two-letter country code ("US" → 🇺🇸): each letter becomes its regional
     * indicator symbol. Anything else gives an empty string.
     */
    fun countryCodeToFlagEmoji(countryCode: String): String {
        val code = countryCode.uppercase()
        if (code.length != 2 || !code.all { it in 'A'..'Z' }) {
            return ""
        }
        // 0x1F1E6 is regional indicator A, so "US" gives 0x1F1E6+20 and 0x1F1E6+18. toChars is
        // needed because these lie above 0xFFFF and take two chars each.
        return code.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
    }
}
