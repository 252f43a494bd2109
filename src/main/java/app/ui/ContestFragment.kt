/*
 * Builds one contest card from the ScratchState stored under the "contest_id" argument, sizes it
 * to the screen, and keeps a live countdown to the contest's end. onCreate reads the arguments.
 * onCreateView looks up the contest, picks widths and margins from the ScreenLayout flags and
 * isPage, and stacks a shadow and a GiftCardView in the gift-card frame. It then wires either the
 * single enter button (list mode) or the ticket controls (page mode) to touch listeners that
 * receive this fragment and the root view. startCountdown redraws the timer text and reschedules
 * itself each second while that view is still the fragment's view.
 */
package app.ui

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import app.cards.GiftCardView
import app.contest.ContestRepository
import app.contest.ScratchState
import app.contest.ScreenLayout
import com.talletec.dailywinr.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Timer
import java.util.TimerTask

class ContestFragment : Fragment() {

    /**
     * Key into ContestRepository's contests, set only when arguments exist; Bundle.getInt gives 0
     * for a missing key, so it is never null after that.
     */
    var contestId: Int? = null
    /**
     * The contest shown by this fragment; onCreateView sets it and startCountdown reads it.
     */
    @JvmField
    var contest: ScratchState? = null
    @JvmField
    var savedElevation = 0f
    /**
     * True selects page mode: the ticket controls are shown, the single enter button is hidden,
     * and on large screens the titles are centred.
     */
    var isPage = false
    @JvmField
    var isEntering = false
    @JvmField
    var selectedTickets = 0
    /**
     * gridPadStart and gridPadTop are used only in the large-screen grid case, where each adds the
     * side padding as a start or top margin.
     */
    var gridPadStart: Boolean = false
    var gridPadTop: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = this.arguments

        if (bundle != null) {
            contestId = bundle.getInt("contest_id")
            isPage = bundle.getBoolean("is_page")
            gridPadStart = bundle.getBoolean("grid_pad_start")
            gridPadTop = bundle.getBoolean("grid_pad_top")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        if (contestId != null) {
            contest = ContestRepository.getInstance().contests[contestId!!]
        }
        // With no contest the fragment returns no view, and none of the layout or countdown code
        // below runs.
        var myContest = contest ?: return null

        val view = inflater.inflate(R.layout.fragment_contests, container, false)

        val displayMetrics = DisplayMetrics()
        // widthPixels from these metrics drives every width below.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val sidePadding = resources.getDimension(R.dimen.layout_side_padding).toInt()
        // For example, a 1080 px wide screen with 48 px side padding gives 1080 - 96 = 984.
        var constraintWidth = (displayMetrics.widthPixels - (sidePadding * 2))

        var isAltLayout = false

        if(ScreenLayout.isLargeScreen) {

            val contestTopView : ConstraintLayout = view.findViewById(R.id.contest_top_view)

            // The condition reduces to "not alt layout, or page mode"; it caps the top view at 70%
            // of the screen width, e.g. 1080 gives 756.
            if(!ScreenLayout.useAltLayout || (ScreenLayout.useAltLayout && isPage)) {
                contestTopView.maxWidth = (displayMetrics.widthPixels * 0.7).toInt()
            }

            // Grid case: two cards share a row, so each gets half the padded width minus half a
            // padding for the gap.
            if(!isPage && !ScreenLayout.useAltLayout) {

                val sidePadding = resources.getDimension(R.dimen.layout_side_padding).toInt()
                // With the numbers above: (1080 - 96) / 2 - 24 = 468.
                constraintWidth = ((displayMetrics.widthPixels - (sidePadding * 2)) / 2) - (sidePadding / 2)

                val layoutParams = ConstraintLayout.LayoutParams(
                    constraintWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Margins start at zero, so only the two grid flags add spacing.
                layoutParams.marginStart = 0
                layoutParams.marginEnd = 0

                if(gridPadStart) {
                    layoutParams.marginStart = sidePadding
                }
                if(gridPadTop) {
                    layoutParams.topMargin = sidePadding
                }

                contestTopView.layoutParams = layoutParams

                // Tells GiftCardView it is drawn at the narrower grid width.
                isAltLayout = true
            }
        }

        val contestTitle: TextView = view.findViewById(R.id.contest_title)
        val contestSubTitle: TextView = view.findViewById(R.id.contest_sub_title)

        // A won contest shows the fixed "won" strings instead of its own title and description.
        if (myContest.userWon) {
            contestTitle.text = resources.getString(R.string.contest_won_nav)
            contestSubTitle.text = resources.getString(R.string.contest_won_sub_title)
        } else {
            contestTitle.text = myContest.title + " Contest"
            contestSubTitle.text = myContest.description
        }

        val giftCard : FrameLayout = view.findViewById(R.id.contest_gift_card)

        // -1 equals MATCH_PARENT, so outside the two cases below the shadow fills the frame's
        // width.
        var shadowWidth = -1

        if(ScreenLayout.isLargeScreen && !ScreenLayout.useAltLayout && isPage) {
            // The shadow is 85% of a 45% card, e.g. 984 * 0.45 * 0.85 = 376.38, stored as 376.
            shadowWidth = ((constraintWidth * 0.45) * 0.85).toInt()
        } else if(ScreenLayout.useAltLayout) {
            shadowWidth = ((constraintWidth * 0.65) * 0.85).toInt()
        }

        val shadowHeight = resources.getDimension(R.dimen.gift_card_shadow_height).toInt()
        val shadowParams = FrameLayout.LayoutParams(shadowWidth, shadowHeight)

        shadowParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

        val myContext = requireContext()
        val shadowView = ImageView(myContext)
        shadowView.layoutParams = shadowParams
        val verticalShadowOffset = (shadowHeight * 0.35)
        // The frame was only just inflated and has not been laid out, so its height is still 0 and
        // y comes from the offset alone, e.g. a 40 px shadow gives 14.
        shadowView.y = (giftCard.height + verticalShadowOffset).toFloat()

        val shadowColor = myContest.shadowColor
        val resId = ScreenLayout.helper.getShadowResId(shadowColor, resources, requireContext())
        // A result of 0 means no drawable for that colour; the shadow view is still added, but
        // with no image.
        if(resId != 0) {
            shadowView.setImageResource(resId)
            shadowView.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        // FrameLayout draws children in the order they are added, so the shadow goes in first and
        // the card is drawn over it.
        giftCard.addView(shadowView)
        giftCard.addView(GiftCardView(this.requireContext(), myContest, constraintWidth, false, isAltLayout))

        if(ScreenLayout.isLargeScreen && isPage) {
            contestTitle.gravity = Gravity.CENTER
            contestTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER

            contestSubTitle.gravity = Gravity.CENTER
            contestSubTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER

            // This cast needs the gift card's parent in fragment_contests to be a
            // ConstraintLayout.
            val params: ConstraintLayout.LayoutParams = giftCard.layoutParams as ConstraintLayout.LayoutParams
            val marginTop = resources.getDimension(R.dimen.layout_side_padding).toInt()
            params.topMargin = marginTop

            giftCard.layoutParams = params
        }

        // Starts the ticking countdown on the view that onCreateView is about to return.
        startCountdown(view)

        // The lookup is nullable, but both branches below dereference it with !!, so the layout
        // must contain this id.
        val contestEnterButton: FrameLayout? = view.findViewById(R.id.enter_contest_button)

        if (isPage) {
            contestEnterButton!!.visibility = GONE
        } else {
            if (myContest.userWon) {
                val buttonText: TextView = contestEnterButton!!.findViewById(R.id.full_button_text)
                buttonText.text = resources.getString(R.string.contest_claim_label)

                contestEnterButton.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_rect_green, null)
            }

            // The fragment and root view go to the listener so it can act on this contest.
            contestEnterButton!!.setOnTouchListener(
                ButtonTouchListener(
                    contestEnterButton,
                    this,
                    view,
                    1
                )
            )
        }

        // Page mode reveals the ticket controls with the counter at "0 tickets"; the minus, plus
        // and enter listeners each get the counter view.
        if (isPage) {
            val ticketsLabel: TextView = view.findViewById(R.id.contest_enter_tickets_label)
            val ticketsBackground: View = view.findViewById(R.id.enter_tickets_background)
            val ticketsMinusButton: FrameLayout = view.findViewById(R.id.contest_ticket_minus_button)
            val ticketsPlusButton: FrameLayout = view.findViewById(R.id.contest_ticket_plus_button)
            val ticketsCounter: TextView = view.findViewById(R.id.contest_ticket_counter)
            val ticketsWinnersButton: FrameLayout = view.findViewById(R.id.contest_winners_button)
            val ticketsEnterButton: FrameLayout = view.findViewById(R.id.contest_page_enter_button)
            val bottomPageSpacer: View = view.findViewById(R.id.bottom_page_spacer)
            ticketsLabel.visibility = VISIBLE
            ticketsBackground.visibility = VISIBLE
            ticketsMinusButton.visibility = VISIBLE
            ticketsPlusButton.visibility = VISIBLE
            ticketsCounter.visibility = VISIBLE
            ticketsWinnersButton.visibility = VISIBLE
            ticketsEnterButton.visibility = VISIBLE
            bottomPageSpacer.visibility = VISIBLE
            ticketsCounter.text = "0 tickets"

            ticketsMinusButton.setOnTouchListener(CardTouchListener(ticketsMinusButton, this, view, ticketsCounter))

            ticketsPlusButton.setOnTouchListener(
                TicketIncrementListener(
                    ticketsPlusButton,
                    this,
                    view,
                    ticketsCounter
                )
            )

            ticketsEnterButton.setOnTouchListener(ContestEnterListener(ticketsEnterButton, this, view, ticketsCounter))

            ticketsWinnersButton.setOnTouchListener(TouchHandler(ticketsWinnersButton, view, this, 1))

        } else {
            // List mode shows the single button and hides the ticket controls; the safe calls skip
            // any id the layout lacks.
            view.findViewById<FrameLayout>(R.id.enter_contest_button)?.visibility = VISIBLE

            view.findViewById<TextView>(R.id.contest_enter_tickets_label)?.visibility = GONE
            view.findViewById<View>(R.id.enter_tickets_background)?.visibility = GONE
            view.findViewById<FrameLayout>(R.id.contest_ticket_minus_button)?.visibility = GONE
            view.findViewById<FrameLayout>(R.id.contest_ticket_plus_button)?.visibility = GONE
            view.findViewById<TextView>(R.id.contest_ticket_counter)?.visibility = GONE
            view.findViewById<FrameLayout>(R.id.contest_winners_button)?.visibility = GONE
            view.findViewById<FrameLayout>(R.id.contest_page_enter_button)?.visibility = GONE
            view.findViewById<View>(R.id.bottom_page_spacer)?.visibility = GONE
        }

        return view
    }

    fun startCountdown(contestView: View?) {
        // A local copy lets the null check below smart-cast, since the property is a mutable var.
        val contest = contest

        if (contestView != null && contest != null) {

            val counterView: TextView =
                contestView.findViewById(R.id.contest_end_counter)

            val localNow = LocalDateTime.now()
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            // endDate holds the end time as "yyyy-MM-dd HH:mm:ss"; any other format makes parse
            // throw.
            val endDateTime = LocalDateTime.parse(contest.endDate, formatter)
            // Working cursor: each unit below is counted with a truncating until() and then added
            // to the cursor, so the next, smaller unit counts only the remainder.
            var temporal = LocalDateTime.from(localNow)

            // For an end 1 day, 2 h, 3 min and 4 s ahead this yields 0 years, 0 months, 1, 2, 3,
            // 4; years and months never appear in the text.
            val years = temporal.until(endDateTime, ChronoUnit.YEARS)
            temporal = temporal.plusYears(years)
            val months = temporal.until(endDateTime, ChronoUnit.MONTHS)
            temporal = temporal.plusMonths(months)
            val days = temporal.until(endDateTime, ChronoUnit.DAYS)
            temporal = temporal.plusDays(days)
            val hours = temporal.until(endDateTime, ChronoUnit.HOURS)
            temporal = temporal.plusHours(hours)
            val minutes = temporal.until(endDateTime, ChronoUnit.MINUTES)
            temporal = temporal.plusMinutes(minutes)
            val seconds = temporal.until(endDateTime, ChronoUnit.SECONDS)

            val endYear = endDateTime.year
            val endMonth = endDateTime.monthValue
            val endDay = endDateTime.dayOfMonth
            val endHour = endDateTime.hour
            val endMin = endDateTime.minute
            val endSec = endDateTime.second

            var countStr = ""

            // Past the end every unit is 0 or negative, so the text reads "CONTEST ENDED" and no
            // timer is scheduled, which ends the refresh chain.
            if (days <= 0 && hours <= 0 && minutes <= 0 && seconds <= 0) {
                counterView.text = "CONTEST ENDED"
                return
            }

            // Days are left out when zero, giving e.g. "02 : 03 : 04"; otherwise "1 day : 02 : 03
            // : 04".
            if (days > 0) {
                countStr += days
                countStr += if (days == 1L) {
                    " day : "
                } else {
                    " days : "
                }
            }

            // Hours, minutes and seconds are padded to two digits.
            if (hours < 10) {
                countStr += "0$hours"
            } else {
                countStr += hours
            }

            if (minutes < 10) {
                countStr += " : 0$minutes"
            } else {
                countStr += " : $minutes"
            }

            if (seconds < 10) {
                countStr += " : 0$seconds"
            } else {
                countStr += " : $seconds"
            }

            counterView?.text = countStr

            // Refresh the countdown again after one second
            val updateTimer = Timer("contestCounter", false)
            // Each tick uses a new one-shot, non-daemon Timer.
            updateTimer.schedule(object : TimerTask() {
                override fun run() {
                    // Cancelling inside run stops this Timer's thread once its single task has
                    // fired.
                    updateTimer.cancel()
                    // Timer runs off the main thread, so the view update is posted back to the UI
                    // thread; when detached or the view is replaced, the chain stops.
                    activity?.runOnUiThread { if (view === contestView) startCountdown(contestView) }
                }
            }, 1000)
        }
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
