/*
 * Shows token and ticket totals in a tab bar, animates each change in steps, and opens a referral
 * screen when a tagged view is touched. On the first resume it reads account data from
 * AccountManager, from the cached user or through login, and the callback passes the data's width
 * to animateTokens and its height to animateTickets. Each public animate method sets a target and
 * a step size, then the private stepper of the same name moves the count one step per main-thread
 * callback until it reaches the target. Deltas that arrive while an animation runs are added up
 * and applied once it ends; otherwise a RefreshTask asks AccountManager to refresh tickets.
 */
package app.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.contest.AccountManager
import app.contest.Preferences
import app.contest.ScreenLayout
import ads.waterfall.Analytics
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.text.NumberFormat
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TabBarUIFragment : Fragment(), View.OnTouchListener, AccountManager.Listener {

    /**
     * Direction of the running ticket animation, set by animateTickets(Int) and read by the
     * stepper to add or subtract the step.
     */
    private var ticketsDecreased: Boolean = false
    /**
     * True while a token animation runs, so a new delta is added to pendingTokenDelta instead of
     * starting a second animation at the same time.
     */
    private var tokenUpdatePending = false
    private var ticketUpdatePending = false
    /**
     * While true, both animate methods drop incoming deltas completely; they are neither shown nor
     * queued.
     */
    var labelsFrozen = false
    private var pendingTokenDelta = 0
    private var pendingTicketDelta = 0
    /**
     * Elevation saved on ACTION_DOWN and restored on UP or CANCEL; for views other than the refer
     * button it holds that view's elevation.
     */
    private var backElevation : Float = 0f
    private var frontElevation : Float = 0f
    private var backCircle : View? = null
    private var frontCircle : View? = null

    /**
     * Makes onResume fetch data only once per fragment instance; animations are also ignored until
     * it is set.
     */
    private var dataRequested = false

    var ticketsLabel: TextView? = null
    var tokensLabel: TextView? = null

    private var imageContainer: ConstraintLayout? = null;

    /**
     * Starts at INITIAL_DELTA, which is 0.
     */
    var tokenCount: Int = INITIAL_DELTA
    /**
     * Amount moved per frame: a tenth of the target total, never below 1.
     */
    private var tokenStep: Int = 1

    private var newTokenCount: Int = 0

    private var tokensDecreased: Boolean = false

    var ticketCount = 0

    private var ticketStep = 1

    private var newTicketCount = 0



    /**
     * Reads the two arguments but keeps neither value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            args.getString("param1")
            args.getString("param2")
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_tab_bar_u_i, container, false)
        root.setBackgroundColor(0)
        tokensLabel = root.findViewById<View>(R.id.tab_bar_left_panel_text) as TextView
        ticketsLabel = root.findViewById<View>(R.id.tab_bar_right_panel_text) as TextView

        // Initialize views
        backCircle = root.findViewById(R.id.back_circle)
        // Both circles and the image container share onTouch, which ignores any view without a
        // String tag.
        backCircle!!.setOnTouchListener(this)
        frontCircle = root.findViewById(R.id.front_circle)
        frontCircle!!.setOnTouchListener(this)

        imageContainer = root.findViewById<View>(R.id.tab_bar_image_contain) as ConstraintLayout
        imageContainer!!.setOnTouchListener(this)



        return root
    }



    override fun onResume() {
        super.onResume()

        if (!dataRequested) {

            dataRequested = true

            val manager = AccountManager.Companion.getInstance()
            val context = requireContext()
            // A NullPointerException thrown while starting either animation is caught, so the
            // other total may be left unanimated.
            val callback: (Preferences) -> Unit = { prefs ->
                try {
                    animateTokens(prefs.width)
                    animateTickets(prefs.height)
                } catch (e: NullPointerException) {}
            }

            // Use the cached account data when available, otherwise load it
            val data = manager.user
            if (data != null) {
                callback(data)
            } else {
                manager.login(context, callback)
            }

            if(imageContainer != null){
                // Posting waits until layout has measured the views; the isAdded check avoids
                // reading resources after the fragment is detached.
                imageContainer!!.post {
                    if (!isAdded) return@post
                    // Calculate space explicitly
                    val exactImageBottom = (imageContainer!!.getHeight()
                            + (backCircle!!.getHeight() / 2))

                    val totalSpaceNeeded =
                        (exactImageBottom + (resources
                            .getDimension(R.dimen.layout_related_margin).toInt() * 2))

                    ScreenLayout.computeLayout(resources, imageContainer!!.getWidth(), totalSpaceNeeded)
                }
            }

        }


    }

    /**
     * Values of 1,000,000 or more are shortened by ScreenLayout.formatCompact; smaller ones get
     * the default locale's grouping, such as 12,345.
     */
    fun formatCount(count: Int): String {
        if (count >= 1000000) {
            return ScreenLayout.formatCompact(count)
        }
        return NumberFormat.getInstance().format(count)
    }

    override fun animateTickets(count:Int) {

        // Looks the label up again if onCreateView's lookup left it null but the view exists.
        if (ticketsLabel == null && view != null) {
            ticketsLabel = requireView().findViewById(R.id.tab_bar_right_panel_text)
        }

        if (context != null && activity != null && ticketsLabel != null) {
            // A zero delta is ignored, because INITIAL_DELTA is 0.
            if (count != INITIAL_DELTA && dataRequested && !labelsFrozen) {
                if (ticketUpdatePending) {
                    pendingTicketDelta += count
                    return
                }

                ticketUpdatePending = true

                newTicketCount = ticketCount + count
                // The step is a tenth of the new total, not of the change. Example: ticketCount 50
                // plus 30 gives 80 and a step of 8, so the stepper shows 58, 66, 74, then passes
                // 80 and snaps to 80.
                ticketStep = newTicketCount / 10
                ticketsDecreased = false

                if (newTicketCount < ticketCount) {
                    ticketsDecreased = true
                }

                if (ticketStep <= 0) {
                    ticketStep = 1
                }

                // The thread only hands the first step to the UI thread; every later step is
                // posted there by the stepper itself.
                Thread { activity?.runOnUiThread(Runnable { animateTickets() }) }.start()
            }
        }

    }


    /**
     * Works like animateTickets(Int), with its own flags and counters for tokens.
     */
    override fun animateTokens(count:Int) {

        if (tokensLabel == null && view != null) {
            tokensLabel = requireView().findViewById(R.id.tab_bar_left_panel_text)
        }
        if (context != null && activity != null && tokensLabel != null) {
            if (count != INITIAL_DELTA && dataRequested && !labelsFrozen) {
                if (tokenUpdatePending) {
                    pendingTokenDelta += count
                    return
                }

                tokenUpdatePending = true

                newTokenCount = tokenCount + count
                tokenStep = newTokenCount / 10
                tokensDecreased = false

                if (newTokenCount < tokenCount) {

                    tokensDecreased = true

                }


                if (tokenStep <= 0) {
                    tokenStep = 1
                }


                Thread { activity?.runOnUiThread(Runnable { animateTokens() }) }.start()
            }
        }
    }


    override fun onTouch(view: View, motion_event: MotionEvent): Boolean {
        val action = motion_event.action
        // A non-null tag must be a String, or the cast throws.
        val viewId : String = if(view.tag != null) view.tag as String else ""

        if (viewId.length == 0) {
            return false
        }


        when (action) {
            MotionEvent.ACTION_DOWN -> {

                // The refer button lowers both circles to look pressed; any other tagged view
                // lowers only itself.
                if (viewId == "refer_button" && backCircle != null) {
                    backElevation = backCircle!!.elevation
                    frontElevation = frontCircle!!.elevation

                    backCircle!!.elevation = 0f
                    frontCircle!!.elevation = 0f
                } else {
                    backElevation = view.elevation
                    view.elevation = 0f
                }
            }

            MotionEvent.ACTION_CANCEL ->
                if (viewId == "refer_button" && backCircle != null) {
                    backCircle!!.elevation = backElevation
                    frontCircle!!.elevation = frontElevation
                } else {
                    view.elevation = backElevation
                }

            MotionEvent.ACTION_UP -> {
                if (viewId == "refer_button" && backCircle != null) {
                    backCircle!!.elevation = backElevation
                    frontCircle!!.elevation = frontElevation
                } else {
                    view.elevation = backElevation
                }

                // Only the refer button acts on release: it plays a tap sound and adds a new
                // ReferralFragment over main_activity_root with a fade, which requires the host
                // activity to be MainActivity.
                if (viewId == "refer_button") {
                    view.performClick()

                    Analytics.getInstance().playSound(context, "tap")

                    var activity : MainActivity = this.activity as MainActivity
                    activity.referralFragment = ReferralFragment()

                    val enter_anim_transact = activity.supportFragmentManager.beginTransaction()
                    enter_anim_transact.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                    enter_anim_transact.add(R.id.main_activity_root, activity.referralFragment!!)
                    enter_anim_transact.commit()
                }
            }
        }
        // Consuming every event from a tagged view is what lets ACTION_UP reach this listener
        // after ACTION_DOWN.
        return true
    }

    private val ticketsLabelUpdater: Runnable =
        Runnable { if (ticketsLabel != null) ticketsLabel!!.text = formatCount(ticketCount) }
    /**
     * Runs only after ticketUpdatePending is cleared, so the queued total starts a new animation
     * instead of being queued again.
     */
    private val pendingTicketsApplier: Runnable = Runnable {
        try {
            animateTickets(pendingTicketDelta)
        } catch (ignored: NullPointerException) {
        }
    }
    private val ticketsLabelRedraw: Runnable =
        Runnable { if (ticketsLabel != null) ticketsLabel!!.text = formatCount(ticketCount) }

    /**
     * Moves one step, then checks whether the target was reached or passed; an overshoot is
     * clamped to the exact target.
     */
    private fun animateTickets() {
        if (ticketsDecreased) {
            ticketCount -= ticketStep
        } else {
            ticketCount += ticketStep
        }

        if ((ticketsDecreased && newTicketCount >= ticketCount) || (!ticketsDecreased && newTicketCount <= ticketCount)) {
            ticketCount = newTicketCount
            ticketsLabelUpdater.run()
            // Cleared before the pending total is applied; if it were still set, the applier would
            // only put the delta back into pendingTicketDelta.
            ticketUpdatePending = false
            if (pendingTicketDelta != 0) {
                // Start the next animation with the amount that arrived meanwhile
                pendingTicketsApplier.run()
                // Reset after the applier has copied the amount into the new target. If labels are
                // frozen at that moment, the amount is lost.
                pendingTicketDelta = 0
            } else {
                // With nothing queued, RefreshTask runs on a Timer thread to request fresh ticket
                // data.
                Timer().schedule(RefreshTask(this), 0)
            }
        } else {
            ticketsLabelRedraw.run()
            // Delay is 150 minus step/1,000,000 milliseconds: a step of 8 waits 150 ms, and only
            // steps of a million or more shorten it.
            Handler(Looper.getMainLooper()).postDelayed(
                { animateTickets() },
                (100 - ticketStep / 1000000 + 50).toLong()
            )
        }
    }

    private val tokensLabelUpdater: Runnable =
        Runnable { if (tokensLabel != null) tokensLabel!!.text = formatCount(tokenCount) }

    private val pendingTokensApplier: Runnable = Runnable {
        try {
            animateTokens(pendingTokenDelta)
        } catch (ignored: NullPointerException) {
        }
    }
    private val tokensLabelRedraw: Runnable =
        Runnable { if (tokensLabel != null) tokensLabel!!.text = formatCount(tokenCount) }

    private fun  animateTokens() {
        if (tokensDecreased) tokenCount -= tokenStep else tokenCount += tokenStep


        // Same finish rule as for tickets: reaching or passing the target ends the animation and
        // applies any queued delta.
        if ((tokensDecreased && newTokenCount >= tokenCount) || (!tokensDecreased && newTokenCount <= tokenCount)) {

            tokenCount = newTokenCount
            tokensLabelUpdater.run()
            tokenUpdatePending = false
            if (pendingTokenDelta != 0) {
                // Start the next animation with the amount that arrived meanwhile
                pendingTokensApplier.run()
                pendingTokenDelta = 0
            } else {
                Timer().schedule(RefreshTask(this), 0)
            }
        } else {
            tokensLabelRedraw.run()
            // Delay is 100 minus step/100,000 milliseconds: a step of 8 waits 100 ms, and a step
            // of 2,000,000 waits 80 ms.
            Handler(Looper.getMainLooper()).postDelayed(
                { animateTokens() },
                (100 - tokenStep / 100000).toLong()
            )
        }
    }

    /** Shows totals the ticket poll brought, at once, on the main thread. */
    override fun showTotals(tokens: Int, tickets: Int) {
        // Sets the counts without animating and leaves the targets and pending flags alone, so a
        // running stepper keeps moving from these values toward its old target.
        tokenCount = tokens
        ticketCount = tickets
        GlobalScope.launch(Dispatchers.Main, block = TokensTicketsAmountsUpdater(this))
    }

    /**
     * Runs on the Timer's thread and skips the refresh once the fragment no longer has a context.
     */
    private class RefreshTask(var layout: TabBarUIFragment) : TimerTask() {
        override fun run() {
            if (layout.context != null) {
                AccountManager.Companion.getInstance().refreshTickets(layout.requireContext())
            }
        }
    }

    companion object{
        /**
         * Used both as the starting token count and as the delta value the animate methods ignore.
         */
        const val INITIAL_DELTA = 0
    }
}
