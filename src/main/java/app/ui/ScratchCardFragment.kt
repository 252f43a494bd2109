/*
 * Hosts the scratch-card screen. onCreateView adds a loading fragment and the first
 * ScratchCardFragment2 card, and creates a second card without adding it. onStart sizes the views,
 * builds a sliding prize legend from the first card's prize pools and starts a 500 ms poll. Once
 * the first card reports cardAdded, the poll swaps the loading fragment for the second card. The
 * legend button runs 500 ms animations guarded by legendBusy. showAd hides the cards behind an
 * AdFragment, and AdCompleteAction restores them and then runs the caller's action.
 */
package app.ui

import ads.waterfall.Analytics
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.contest.CardRepository
import app.contest.ContestDetail
import app.contest.PlayManager
import app.contest.RewardTier
import app.contest.ScreenLayout
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.text.NumberFormat
import java.util.Timer
import java.util.TimerTask

class ScratchCardFragment : Fragment(), View.OnTouchListener {

    var legendSpacing = 0
    /**
     * Pixel height of all legend rows plus one spacer, capped at half the display height; set in
     * onStart and used as the slide distance in toggleLegend.
     */
    var legendHeight = 0
    /**
     * Absolute y of the legend container after onStart, and the translationY target when
     * toggleLegend sets legendVisible to false.
     */
    var legendShownY = 0f
    /**
     * translationY target when toggleLegend sets legendVisible to true: legendHeight plus 3% of
     * the display height above legendShownY, then moved 100 px down.
     */
    var legendHiddenY = 0f
    /**
     * Flipped by each toggle; it picks the animation direction and the show/hide label text.
     */
    var legendVisible = false
    /**
     * True from the start of a toggle until a 550 ms timer clears it, so taps during the 500 ms
     * animations are ignored.
     */
    var legendBusy = false
    /**
     * Both cards are created in onCreateView. The first is committed at once; the second waits for
     * loadCardViews.
     */
    var firstScratchFragment : ScratchCardFragment2?=null
    var secondScratchFragment : ScratchCardFragment2?=null
    var thirdScratchFragment : ScratchCardFragment2?=null
    var tokenWinningsLabel : TextView? = null
    var ticketWinningsLabel : TextView? = null
    var tokenWinnings = 0
    var tierStart = 1
    var tokenCount = 0
    var ticketCount = 0
    var tierEnd = 1
    /**
     * Added over content_root by attachLegendFragment and removed in the same commit that adds the
     * second card.
     */
    val legendFragment = LoadingFragment()
    /** The watch-ad screen showAd put up last. */
    private var childAdFragment: AdFragment? = null

    companion object {
        const val NO_OFFSET = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are read, but neither value is stored.
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The loading fragment goes in before any card and stays until loadCardViews replaces it
        // with the second card.
        attachLegendFragment()
        fragmentManager?.let {
            firstScratchFragment = createScratchFragment()
            firstScratchFragment?.run {
                if(!isAdded) it.commit {
                    setCustomAnimations(R.anim.enter_right,R.anim.exit_left)
                    add(R.id.scratch_views_layout, this@run)
                }
            }
            secondScratchFragment = createScratchFragment()
        } ?:Log.e("startScratchFragment", "scratchCard no fragment manager")
        val view = inflater.inflate(R.layout.fragment_scratch_card_views, container, false)
        val layout = view.findViewById<LinearLayout>(R.id.watch_ad_frame)
        // The ad frame's height is ScreenLayout.bottomMargin. It is placed below a top margin the
        // size of nav_bar_spacer.
        layout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenLayout.bottomMargin).apply {
            topMargin = resources.getDimension( R.dimen.nav_bar_spacer).toInt()
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Looked up here because view is only set after onCreateView returns.
        tokenWinningsLabel = view?.findViewById(R.id.token_winnings_label)
        ticketWinningsLabel = view?.findViewById(R.id.ticket_winnings_label)
        // Filled from the default display; its width sizes the legend container and hider, and its
        // height positions the legend.
        val displayMetrics = DisplayMetrics()
        (activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics))
        val winningsContainer : ViewGroup? = view?.findViewById<ConstraintLayout>(R.id.winnings_container)
        val height = (resources.getDimension(R.dimen.card_game_winnings_container).toInt())
        val margin = (resources.getDimension(R.dimen.layout_related_margin).toInt())
        // Width is capped at ScreenLayout.maxWidth. The !! means onStart requires
        // winnings_container in the inflated layout.
        winningsContainer!!.layoutParams = (LinearLayout.LayoutParams(ScreenLayout.maxWidth, height).apply {
            topMargin = margin
        })
        // Half the display height caps legendHeight; for example, a 2000 px display allows at most
        // 1000 px.
        val activityHeight = DisplayMetrics().run {
            activity?.windowManager?.defaultDisplay?.getMetrics(this)
            (0.5 * heightPixels).toInt()
        }
        val metrics = DisplayMetrics()
        (activity?.windowManager?.defaultDisplay?.getMetrics(metrics))
        val legendScroller = (view?.findViewById<LinearLayout>(R.id.legend_scroller_layout))
        // Cleared first so a repeated onStart does not duplicate rows.
        legendScroller?.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        // Each row adds 2*rowMargin+rowHeight, plus one spacer slot of the same size. With
        // rowHeight 40, rowMargin 5, three tokens and two tickets, that is 6×50 = 300. With no
        // firstCard the height is 0.
        legendHeight = (CardRepository.getInstance().firstCard?.run{
            var outHeight = 0
            val rowHeight = (resources.getDimension( R.dimen.card_legend_row_height).toInt())
            val rowMargin = (resources.getDimension( R.dimen.card_legend_row_margin).toInt())
            val tokens = ArrayList<RewardTier>()
            val tickets = ArrayList<RewardTier>()
            // Half of the horizontal space outside maxWidth; for example, width 1080 and maxWidth
            // 720 give 180 per side.
            var sideWidth = (metrics.widthPixels - ScreenLayout.maxWidth) / 2
            // -1 keeps the legend rows at their layout margins
            if (metrics.widthPixels - sideWidth * 2 <= 350) sideWidth = -1
            // Splits the card's prize pools into token and ticket tiers so each group can be
            // listed separately.
            prizePools.forEach(PairConsumer(BonusSplitter(tickets,tokens)))
            // Tokens are ordered by symbolId and tickets by prizeAmount, ascending; subtraction
            // comparators assume values small enough not to overflow.
            tokens.sortWith { first, second ->
                first.symbolId - second.symbolId
            }
            tickets.sortWith { first, second ->
                first.prizeAmount - second.prizeAmount
            }
            (tokens.map {prize ->
                addLegendRow(prize,this,inflater,legendScroller!!,sideWidth)
                // The mapped lists are discarded; the maps only add rows and tally outHeight, with
                // all tokens placed before tickets.
                outHeight+=(2*rowMargin+rowHeight)
            }) + (tickets.map{ prize ->
                addLegendRow(prize,this,inflater,legendScroller!!,sideWidth)
                outHeight+=(2*rowMargin+rowHeight)
            })
            val spacerHeight =(2*rowMargin+rowHeight)
            outHeight+= spacerHeight
            // A blank view one row slot tall is appended after the last row.
            legendScroller?.addView(View(context).apply { layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,spacerHeight)})
            outHeight
        } ?: 0).let { if(it>activityHeight) activityHeight else it }
        val legendButton = (view?.findViewById<LinearLayout>(R.id.legend_button))
        val legendContainerParams = FrameLayout.LayoutParams(displayMetrics.widthPixels, legendHeight)
        val legendHider = view?.findViewById<View>(R.id.legend_hider)
        // Taps on the legend button are routed to onTouch.
        legendButton?.setOnTouchListener(this)

        // Zero in landscape. Otherwise it is 1.5×usableHeight plus a quarter of cardHeight; for
        // example, 1000 and 400 give 1000+500+100 = 1600.
        val hiderHeight = if(ScreenLayout.isLandscape)0 else ScreenLayout.usableHeight +(ScreenLayout.usableHeight*0.5).toInt() +(ScreenLayout.cardHeight*0.25).toInt()
        val hiderParams =
                FrameLayout.LayoutParams(displayMetrics.widthPixels, hiderHeight).apply { gravity =Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL }
        legendHider?.layoutParams = hiderParams
        // For example, a 2000 px display with a 1600 px hider gives 400.
        legendShownY = (displayMetrics.heightPixels-hiderHeight-NO_OFFSET).toFloat()
        // For example, with display 2000, legendHeight 300 and hider 1600: 2000−300−1600−60+100 =
        // 40.
        legendHiddenY = (displayMetrics.heightPixels-legendHeight-hiderHeight-NO_OFFSET-displayMetrics.heightPixels*0.03).toFloat() + 100


        val legendContainer = (view?.findViewById<FrameLayout>(R.id.legend_container))
        legendContainer?.layoutParams = legendContainerParams
        // The legend starts at legendShownY, matching legendVisible being false.
        legendContainer?.y = legendShownY
        // Starts the poll that adds the second card.
        loadCardViews()
    }

    /**
     * Builds one legend row for prize and appends it to layout. The row gets the symbol's name and
     * image, the amount with a singular or plural unit, a token or ticket icon, and optional side
     * margins.
     */
    fun addLegendRow(prize: RewardTier, it: ContestDetail, inflater: LayoutInflater, layout: LinearLayout, sideWidth: Int) {
                var name = ""
                var image = ""
                // Takes name and image from the symbol whose key equals the prize's symbolId; if
                // none matches both stay empty.
                it.symbols.forEach { skey, svalue ->
                    if (skey == prize.symbolId) {
                        name = svalue.symbolName
                        image = svalue.symbolImage }
                }
                val prizeRow = inflater.inflate(R.layout.scratch_card_legend_row, layout, false)
                val entriesRequired = prize.prizeAmount
                // -1 marks a narrow screen, where the row background keeps its layout margins.
                if (sideWidth != -1) {
                    with(prizeRow.findViewById<View>(R.id.legend_row_background)) {
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            marginStart = sideWidth
                            marginEnd = sideWidth
                        }

                    }
                }
                // Any prizeType other than "TICKET" is shown with the token icon and word.
                val symbol = when (prize.prizeType){
                    "TICKET" -> {
                        prizeRow.findViewById<ImageView>(R.id.legend_token_icon).visibility = View.GONE
                        prizeRow.findViewById<ImageView>(R.id.legend_ticket_icon).visibility = View.VISIBLE
                        // The word is singular only when prizeAmount is exactly 1.
                        if (entriesRequired == 1) "Ticket" else "Tickets"
                    }
                    else -> {
                        prizeRow.findViewById<ImageView>(R.id.legend_token_icon).visibility = View.VISIBLE
                        prizeRow.findViewById<ImageView>(R.id.legend_ticket_icon).visibility = View.GONE
                        if (entriesRequired == 1) "Token" else "Tokens"
                    }
                }
                prizeRow.findViewById<TextView>(R.id.legend_row_right_text).text = "${prize.prizeAmount} $symbol"
                // The left text is always "3 " plus the symbol name, so a symbolName of Star gives
                // "3 Star".
                prizeRow.findViewById<TextView>(R.id.legend_row_left_text).text = "3 $name"
                // The image string is looked up as a drawable name; an unmatched name yields 0.
                val drawable = resources.getIdentifier( image, "drawable", requireContext().packageName)
                prizeRow.findViewById<ImageView>(R.id.legend_symbol_icon).run{
                    // When drawable is 0, setBackgroundResource removes any background.
                    setBackgroundResource(drawable)
                }
                layout.addView(prizeRow)
            }

    fun loadCardViews() {
        if (!isAdded) return // the poll ends once the fragment is gone
        // When the first card reports cardAdded, a main-thread post removes the loading fragment
        // and adds the second card in one commit, skipped if that card is already added.
        if(firstScratchFragment?.cardAdded==true) {
            fragmentManager?.let {
                Handler(Looper.getMainLooper()).post {
                    secondScratchFragment?.takeIf { card -> !card.isAdded }?.let { card -> it.commit { remove(legendFragment); add(R.id.scratch_views_layout, card) } }
                }
            }
        } else Timer("loadingCardViews",false).schedule(object: TimerTask() {
            // Otherwise the check repeats after 500 ms on a new Timer thread each time. It stops
            // only when cardAdded is true or the fragment is no longer added.
            override fun run() {
                loadCardViews()
            }
        },500)
    }

    /**
     * Every touch is consumed. Only ACTION_UP on legend_button clicks, plays the tap sound and
     * toggles.
     */
    override fun onTouch(view: View, motion_event: MotionEvent): Boolean {
        // Views are matched by resource entry name; a view with no resource id makes
        // getResourceEntryName throw.
        val viewName = resources.getResourceEntryName(view.id)
        Log.i("BUTTON", viewName)
        if (motion_event.action == MotionEvent.ACTION_UP && viewName=="legend_button") {
            view.performClick()
            Analytics.getInstance()
                .playSound(context, "tap")
            toggleLegend()
        }
        return true
    }

    /**
     * Below 1,000,000, locale grouping is used, so 12345 becomes "12,345" in an English locale.
     * Larger counts go to ScreenLayout.helper.
     */
    fun formatCount(count : Int) = when {
        count < 1000_000 -> NumberFormat.getInstance().format(count)
        else -> ScreenLayout.helper.formatCount(count)

    }

    /**
     * Each call builds a new card linked back to this fragment through containerFragment.
     */
    fun createScratchFragment(): ScratchCardFragment2 =
            ScratchCardFragment2().apply {
                containerFragment = this@ScratchCardFragment
            }

    fun toggleLegend() {
        // Returns early while a toggle is running, or when the activity is not a MainActivity,
        // whose navBar is animated too.
        if(legendBusy) return
        val mainActivity = activity?.let {
            if (it is MainActivity) it else null
        } ?: return
        legendBusy = true
        val contentView = view?.findViewById<LinearLayout>(R.id.scratch_main_content)
        val legendView = view?.findViewById<FrameLayout>(R.id.legend_container)
        val legendCaret = view?.findViewById<ImageView>(R.id.legend_caret)
        val legendTextLabel = view?.findViewById<TextView>(R.id.legend_text)
        // Closing: content, nav bar and caret return to 0, and the legend moves to legendShownY.
        if (legendVisible) {
            legendVisible = false
            legendTextLabel?.text = resources.getText(R.string.scratch_card_show_legend)
            ObjectAnimator.ofFloat(contentView, "translationY", 0F).apply {
                duration = 500L
                startDelay = 0
            }.start()
            ObjectAnimator.ofFloat(mainActivity.navBar.view, "translationY", 0F).apply {
                duration = 500L
                startDelay = 0
            }.start()
            ObjectAnimator.ofFloat(legendView, "translationY", legendShownY).apply {
                duration = 500L
                startDelay = 0
            }.start()
            ObjectAnimator.ofFloat(legendCaret, "rotation", 0F).apply {
                duration = 500L
                startDelay = 0
            }.start()
        } else {
            // Opening: content and nav bar rise by legendHeight, the legend moves to
            // legendHiddenY, and the caret turns 180°.
            legendVisible = true
            legendTextLabel?.text = resources.getText(R.string.scratch_card_hide_legend)
            ObjectAnimator.ofFloat(contentView, "translationY", -legendHeight.toFloat()+ NO_OFFSET).apply {
                duration = 500L
                startDelay = 0
            }.start()
            ObjectAnimator.ofFloat(mainActivity.navBar.view, "translationY",  -legendHeight.toFloat()+ NO_OFFSET).apply {
                duration = 500L
                startDelay = 0
            }.start()
            ObjectAnimator.ofFloat(legendView, "translationY", legendHiddenY).apply {
                duration = 500L
                startDelay = 0
            }.start()
            ObjectAnimator.ofFloat(legendCaret, "rotation", 180F).apply {
                duration = 500L
                startDelay = 0
            }.start()
        }
        // 550 ms outlasts the 500 ms animations. The flag is cleared on a Timer thread.
        Timer("legendProcess",false).schedule(object: TimerTask() {
            override fun run() {
                legendBusy = false
            }
        },550)
    }

    fun attachLegendFragment() {
        // Does nothing without a fragment manager.
        fragmentManager?.apply {
            // Skipped when already added so the add commit is not repeated.
            if(legendFragment.isAdded)return@apply
            commit {
                add(R.id.content_root,legendFragment)
            }
        }
    }

    fun runOnUiIfAttached(action: () -> Unit){
        // The view is checked when this is called, not when action later runs on the UI thread.
        if(view ==null) return else requireActivity().runOnUiThread { action() }
    }

    /**
     * Shows the watch-ad screen in watch_ad_frame instead of the cards; action runs once it is done.
     * When both cards are due an ad, the second waits for the one already on screen.
     */
    fun showAd(action: () -> Unit) {
        val shown = childAdFragment?.takeIf { it.isAdded && !it.isRemoving }
        // If an ad screen is still added and not being removed, action is chained after its
        // existing onAdFinished, so one ad serves both. The !! relies on showAd setting
        // onAdFinished before adding the fragment.
        if (shown != null) { val first = shown.onAdFinished!!; shown.onAdFinished = { first(); action() }; return }
        // PlayManager's adResetAt is passed to the ad screen as "resume_end_date".
        val adFragment = AdFragment().also { childAdFragment = it }.apply { arguments = Bundle().apply { putInt("resume_end_date", PlayManager.getInstance().adResetAt) } }
        adFragment.onAdFinished = AdCompleteAction(this, action, adFragment)
        // The cards are hidden and the ad frame shown before the ad fragment is committed into it.
        requireView().findViewById<LinearLayout>(R.id.scratch_main_content).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.watch_ad_frame).visibility = View.VISIBLE
        fragmentManager?.commit { add(R.id.watch_ad_frame, adFragment) }
    }

    /**
     * Runs when the ad finishes. It clears PlayManager's pending-ad state, removes the ad
     * fragment, restores the content views and then calls action.
     */
    class AdCompleteAction(private val scratchFragment: ScratchCardFragment, private val action: () -> Unit, private val adFragment: AdFragment) :   () -> Unit {
        override fun invoke() {
            PlayManager.getInstance().run {
                adShowPending = false
                adResetAt = 0
            }
            scratchFragment.fragmentManager?.apply{ commit{ remove(adFragment)} }
            // Views are restored only while the fragment still has a view; action runs either way.
            scratchFragment.view?.apply {
                scratchFragment.requireView().findViewById<LinearLayout>(R.id.watch_ad_frame).run{ visibility = View.GONE }
                scratchFragment.requireView().findViewById<LinearLayout>(R.id.scratch_main_content).run{ visibility = View.VISIBLE }
            }
            action()
        }
    }
}
