/*
 * Builds the home screen as a stack of child fragments in main_frame. The order is scratch header,
 * card list, wheel header, wheel selector, earn-more header, earn-more panel and contests header,
 * followed by the contest cards once they load. Each child is added under a tag built from its
 * class, frame id and arguments, so rebuilding the view does not add a second copy of an identical
 * fragment. After the layout is queued, a bonus message panel is shown: either the message already
 * current in MessageCache, or one requested from "info/messages" unless messages were paused less
 * than 10 minutes ago. handleBonusAction credits the message, records the pause time and clears it
 * from the cache. onResume appends a bottom spacer one time.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.contest.AccountManager
import app.contest.BonusMessage
import app.contest.ContestComparator
import app.contest.ContestRepository
import app.contest.MessageAction
import app.contest.MessageCache
import app.contest.MessagesHandler
import app.contest.PlayManager
import app.contest.ResetHandler
import app.contest.ScratchState
import app.contest.ScreenLayout
import app.contest.WheelData
import app.contest.WheelManager
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import db.ApiClient
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

class HomeFragment : Fragment() {

    /**
     * This is replaced in onCreateView by the WheelSelectFragment actually present in the child
     * manager, so loadWheel updates the visible instance.
     */
    var featuredFragment: WheelSelectFragment = WheelSelectFragment()
    /**
     * Holds the most recently created panel so that handleBonusAction can dismiss it.
     */
    var ticketDialog: MessagePanelFragment? = null

    /**
     * Makes onResume append the bottom spacer at most once for this fragment instance.
     */
    var spacerAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val param1 = it.getString("param1")
            val param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_home, container, false)

        // The child manager ties these fragments to this fragment's lifecycle; commits run in call
        // order, which sets their top-to-bottom order in main_frame.
        val fragmentManager = childFragmentManager

        val scratchHeaderFragment = SectionRowFragment()
        val headerTitle = resources.getString(R.string.header_row_title_scratch)
        val headerSubtitle = resources.getString(R.string.header_row_subtitle_scratch)
        // The full resource name, not the numeric id, is what goes into the bundle as image_name.
        val imageName = resources.getResourceName(2131231072)
        val headerData = Bundle()
        headerData.putString("title", headerTitle)
        headerData.putString("sub_title", headerSubtitle)
        headerData.putString("image_name", imageName)
        scratchHeaderFragment.arguments = headerData
        addFragmentIfAbsent(fragmentManager, scratchHeaderFragment, R.id.main_frame)

        val scratchCardsFragment = CardListFragment()
        addFragmentIfAbsent(fragmentManager, scratchCardsFragment, R.id.main_frame)

        val wheelHeaderFragment = SectionRowFragment()
        val headerTitleWheel = resources.getString(R.string.header_row_title_wheel)
        val headerSubtitleWheel = resources.getString(R.string.header_row_subtitle_wheel)
        val imageNameWheel = resources.getResourceName(2131231075)
        val headerDataWheel = Bundle()
        headerDataWheel.putString("title", headerTitleWheel)
        headerDataWheel.putString("sub_title", headerSubtitleWheel)
        headerDataWheel.putString("image_name", imageNameWheel)
        wheelHeaderFragment.arguments = headerDataWheel
        addFragmentIfAbsent(fragmentManager, wheelHeaderFragment, R.id.main_frame)

        featuredFragment = WheelSelectFragment()
        addFragmentIfAbsent(fragmentManager, featuredFragment, R.id.main_frame)
        // If an identical selector already existed, the new one was skipped and the existing one
        // is picked up here; the elvis fallback keeps the new instance when its queued transaction
        // has not run yet.
        featuredFragment = fragmentManager.fragments.filterIsInstance<WheelSelectFragment>().firstOrNull() ?: featuredFragment
        // The result is dropped if the fragment has lost its activity; otherwise it is posted to
        // the UI thread before touching featuredFragment.
        WheelManager.getInstance().load(requireContext()) { w: WheelData ->
            if (activity == null) return@load
            requireActivity().runOnUiThread { loadWheel(w) }
        }

        val earnMoreHeaderFragment = SectionRowFragment()
        val headerTitleEarn = resources.getString(R.string.earn_more_play_header_main)
        val headerSubtitleEarn = resources.getString(R.string.earn_more_play_header_two)
        val imageNameEarn = resources.getResourceName(2131231058)
        val headerDataEarn = Bundle()
        headerDataEarn.putString("title", headerTitleEarn)
        headerDataEarn.putString("sub_title", headerSubtitleEarn)
        headerDataEarn.putString("image_name", imageNameEarn)
        earnMoreHeaderFragment.arguments = headerDataEarn
        addFragmentIfAbsent(fragmentManager, earnMoreHeaderFragment, R.id.main_frame)
        val earnAdFragment = EarnMoreFragment()
        addFragmentIfAbsent(fragmentManager, earnAdFragment, R.id.main_frame)

        val contestsHeaderFragment = SectionRowFragment()
        val headerTitleContest = resources.getString(R.string.header_row_title_contests)
        val headerSubtitleContest = resources.getString(R.string.header_row_subtitle_contests)
        val imageNameContest = resources.getResourceName(2131231069)
        val headerDataContest = Bundle()
        headerDataContest.putString("title", headerTitleContest)
        headerDataContest.putString("sub_title", headerSubtitleContest)
        headerDataContest.putString("image_name", imageNameContest)
        contestsHeaderFragment.arguments = headerDataContest
        addFragmentIfAbsent(fragmentManager, contestsHeaderFragment, R.id.main_frame)
        // Passing true allows loadContests one delayed retry if the fragment is not ready.
        loadContests(view, true)
        // With no current message, a new one is fetched unless messages are paused; otherwise the
        // cached one is shown again without a request.
        if (MessageCache.getInstance().current == null) {
            //load message
            var lpt: Long = 0
            val cacheInstance = MessageCache.getInstance()
            val ctx = requireContext()

            //skip calling msg handler if paused
            if (cacheInstance.prefs == null) {
                // The preferences are stored on the shared cache so that handleBonusAction can
                // later write the pause timestamp through it.
                cacheInstance.prefs = ctx.getSharedPreferences("DAILYWINR_PREF", Context.MODE_PRIVATE)
            }
            val prefs = cacheInstance.prefs
            if (prefs != null) {
                // A zero timestamp means messages were never paused, so the request goes ahead.
                lpt = prefs.getLong("pauseMessagesTS", 0)
                if (lpt != 0L) {
                    val currentTS = System.currentTimeMillis() / 1000
                    // Seconds are integer-divided to whole minutes. For example, a pause at 1000 s
                    // with the clock at 1539 s gives 539 / 60 = 8, so the panel is skipped; at
                    // 1600 s the result is 10 and the fetch proceeds.
                    val delta = (currentTS - lpt) / 60 //minutes
                    if (delta < 10) {
                        // The early return happens after every header and the contest load have
                        // been queued, so only the message step is skipped.
                        return view
                    }
                }
            }
            // Copies the received BonusMessage field by field into the panel's arguments and wires
            // its actions back to handleBonusAction.
            val msgCallback = { msg: BonusMessage ->
                val bundle = Bundle()
                bundle.putInt("id", msg.id)
                bundle.putString("bonus_type", msg.bonusType)
                bundle.putString("text_one", msg.textOne)
                bundle.putString("text_two", msg.textTwo)
                bundle.putString("text_three", msg.textThree)
                bundle.putString("text_four", msg.textFour)
                bundle.putString("text_five", msg.textFive)
                bundle.putString("action_text", msg.actionText)
                bundle.putInt("ticket_amount", msg.ticketAmount)
                bundle.putBoolean("show_ticket_icon", msg.showTicketIcon)
                ticketDialog = MessagePanelFragment()
                ticketDialog!!.setArguments(bundle)
                ticketDialog!!.onPanelAction = { messageAction -> handleBonusAction(messageAction) }
                if (activity != null) {
                    // show is posted to the UI thread under MainActivity.MODAL_TAG, and only while
                    // the fragment still has an activity.
                    requireActivity().runOnUiThread { ticketDialog!!.show(fragmentManager, MainActivity.MODAL_TAG) }
                }
            }
            // Sends an empty JSON body; the cache and the callback are handed to MessagesHandler,
            // which decides when msgCallback runs.
            ApiClient.getInstance().request(
                "info/messages", ctx, JSONObject(), MessagesHandler(cacheInstance, msgCallback)
            )
        } else {
            // This branch does not check the pause timestamp, so a message still marked current is
            // shown again on every view rebuild.
            val fragArgs = Bundle()
            val msg = MessageCache.getInstance().current
            fragArgs.putInt("id", msg!!.id)
            fragArgs.putString("bonus_type", msg.bonusType)
            fragArgs.putString("text_one", msg.textOne)
            fragArgs.putString("text_two", msg.textTwo)
            fragArgs.putString("text_three", msg.textThree)
            fragArgs.putString("text_four", msg.textFour)
            fragArgs.putString("text_five", msg.textFive)
            fragArgs.putString("action_text", msg.actionText)
            fragArgs.putInt("ticket_amount", msg.ticketAmount)
            ticketDialog = MessagePanelFragment()
            ticketDialog!!.setArguments(fragArgs)
            ticketDialog!!.onPanelAction = { messageAction -> handleBonusAction(messageAction) }
            if (activity != null) {
                requireActivity().runOnUiThread { ticketDialog!!.show(fragmentManager, MainActivity.MODAL_TAG) }
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // The view check keeps requireView from throwing. The spacer is 30% of the display height:
        // a 2000 px tall display gives a 600 px spacer, and it is 0 px if no activity supplied
        // metrics.
        if (!spacerAdded && view != null) {
            val content = requireView()
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION") val display =
                activity?.windowManager?.defaultDisplay
            if (display != null) {
                display.getMetrics(displayMetrics)
            }
            val frame = content.findViewById<LinearLayout>(R.id.wrap_frame)
            val spacerView = View(requireContext())
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, (displayMetrics.heightPixels * 0.3).toInt()
            )
            spacerView.layoutParams = layoutParams
            frame.addView(spacerView)
            spacerAdded = true
        }
    }

    /**
     * isAdded guards against adding this same instance twice; a new instance is skipped when a
     * fragment of the same class, frame and arguments is already in the manager.
     */
    fun addFragmentIfAbsent(fragmentManager: FragmentManager, fragment: Fragment, frameId: Int) {
        // The tag is computed before the check so the same string is used for both the lookup and
        // the add.
        val tag = fragmentTag(fragment, frameId)
        if (!fragment.isAdded && fragmentManager.findFragmentByTag(tag) == null) {
            val transaction = fragmentManager.beginTransaction()
            transaction.add(frameId, fragment, tag)
            transaction.commit()
        }
    }

    private fun fragmentTag(fragment: Fragment, frameId: Int): String {
        val args = fragment.arguments
        @Suppress("DEPRECATION")
        val argText = args?.keySet()?.sorted()?.joinToString(",") { "$it=${args.get(it)}" } ?: ""
        // Example tag: "app.ui.SectionRowFragment:<frameId>:image_name=…,sub_title=…,title=…".
        return "${fragment.javaClass.name}:$frameId:$argText"
    }

    private fun loadWheel(wheel: WheelData) {
        // The wheel's ticketCount becomes the unlock cost shown on the selector.
        featuredFragment.setUnlockCost(wheel.ticketCount)
    }

    fun handleBonusAction(messageAction: MessageAction) {
        val cacheInstance = MessageCache.getInstance()
        if (cacheInstance.current != null) {
            val msg = cacheInstance.current
            // For "watch_video", only MessageAction.action leads to a credit. Any other action,
            // such as close, credits nothing, but the message is still paused and dropped below.
            if ("watch_video" == msg!!.bonusType) {
                if (messageAction == MessageAction.action) {
                    // The amount and id are parked on PlayManager so the credit queued below reads
                    // them once the modal has closed.
                    PlayManager.getInstance().pendingMessageTickets = msg.ticketAmount
                    PlayManager.getInstance().pendingMessageId = msg.id
                    if (activity is MainActivity) {
                        (activity as MainActivity).queueAfterModal {
                            // Once the video is watched, the message is credited and its tickets added.
                            PlayManager.getInstance().creditMessage(requireContext(), PlayManager.getInstance().pendingMessageId, ResetHandler(PlayManager.getInstance()))
                        }
                    }
                }
            } else {
                // Every other bonus type is credited whatever the action is; tickets are added only
                // once the credit succeeded, and only for a positive ticketAmount.
                PlayManager.getInstance().creditMessage(requireContext(), msg.id) { credited ->
                    if (credited && msg.ticketAmount > 0) {
                        AccountManager.getInstance().addTickets(msg.ticketAmount)
                    }
                }
            }

            // pause further messages and drop the handled one
            val messageId = msg.id
            // The pause is written in seconds, the same unit onCreateView reads, so no new message
            // is fetched for the next 10 minutes.
            if (cacheInstance.prefs != null) {
                val pauseTS = System.currentTimeMillis() / 1000
                cacheInstance.prefs!!.edit().putLong("pauseMessagesTS", pauseTS).apply()
            }
            // Clearing current makes the next onCreateView take the fetch branch instead of
            // reshowing this message.
            cacheInstance.messages.remove(messageId)
            cacheInstance.current = null
        }
        // The panel is dismissed on the UI thread even when there was no current message to
        // handle.
        if (ticketDialog != null) {
            requireActivity().runOnUiThread { ticketDialog!!.dismiss() }
        }
    }

    fun loadContests(view: View, retry: Boolean) {
        try {
            val ctx = requireContext()
            val contestCache = ContestRepository.getInstance()
            // Receives the contest states and, if the fragment is still attached, lays out one
            // ContestFragment per state.
            val addContentCallback = fun(scratchStates: List<ScratchState>) {
                if (!isAdded) {
                    // A detached fragment gets one retry after 1 s through RetryContestsTask; that
                    // retry passes false, so the chain stops there.
                    if (retry) {
                        val timer = Timer("getAddContests", false)
                        timer.schedule(RetryContestsTask(this@HomeFragment, view), 1000)
                    }
                    return
                }

                // An empty list only shows the no_contests text; no grid or fragment is created.
                if (scratchStates.isEmpty()) {
                    view.findViewById<TextView>(R.id.no_contests).visibility = View.VISIBLE
                    return
                } else {
                    view.findViewById<TextView>(R.id.no_contests).visibility = View.GONE
                }
                val fm = childFragmentManager
                val displayMetrics = DisplayMetrics()
                @Suppress("DEPRECATION") val display =
                    activity?.windowManager?.defaultDisplay
                if (display != null) {
                    display.getMetrics(displayMetrics)
                }
                val padding = (resources.getDimension(R.dimen.layout_side_padding)).toInt()
                // Each card spans the screen width less the side padding on both sides; for
                // example, 1080 px with 48 px padding gives 984 px.
                val contestWidth = displayMetrics.widthPixels - padding * 2
                val gridLayout = GridLayout(context)
                val lp = LinearLayout.LayoutParams(contestWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
                lp.gravity = Gravity.CENTER
                lp.topMargin = (resources.getDimension(R.dimen.layout_between_content)).toInt()
                // The row count is half the contest count rounded up: 5 contests give 2 + 1 = 3
                // rows of two columns.
                var rowCt = scratchStates.size / 2
                if (scratchStates.size % 2 != 0) {
                    rowCt += 1
                }
                gridLayout.id = View.generateViewId()
                gridLayout.clipChildren = false
                gridLayout.rowCount = rowCt
                gridLayout.columnCount = 2
                gridLayout.setPadding(0, 0, 0, 0)
                gridLayout.layoutParams = lp
                // The grid is attached only on large screens that do not use the alternate layout;
                // otherwise it stays detached and each contest goes into main_frame on its own
                // row.
                if (ScreenLayout.helper.isLargeScreen && !ScreenLayout.helper.useAltLayout) {
                    val contestFrame = view.findViewById<LinearLayout>(R.id.contests_frame)
                    contestFrame.addView(gridLayout)
                }
                // Counting starts at 1. Even positions, the right column, get grid_pad_start, and
                // positions after 2, rows two onward, get grid_pad_top. So the 1st card gets
                // neither, the 2nd gets start, the 3rd gets top and the 4th gets both.
                var contestCount = 1
                for (info in scratchStates) {
                    val contestData = Bundle()
                    contestData.putInt("contest_id", info.id)
                    val contestFragment = ContestFragment()
                    contestFragment.arguments = contestData
                    if (ScreenLayout.helper.isLargeScreen && !ScreenLayout.helper.useAltLayout) {
                        if (contestCount % 2 == 0) {
                            contestData.putBoolean("grid_pad_start", true)
                        }
                        if (contestCount > 2) {
                            contestData.putBoolean("grid_pad_top", true)
                        }
                        contestFragment.arguments = contestData
                        contestCount++
                        addFragmentIfAbsent(fm, contestFragment, gridLayout.id)
                    } else {
                        addFragmentIfAbsent(fm, contestFragment, R.id.main_frame)
                    }
                }
            }
            if (contestCache.loaded) {
                // Cached contests are ordered with ContestComparator before layout; the fetch path
                // passes the callback straight to fetchContests.
                addContentCallback(contestCache.contests.values.toList().sortedWith(ContestComparator()))
            } else {
                contestCache.fetchContests(ctx, addContentCallback)
            }
        } catch (ex: IllegalStateException) {
            Log.e("getAddContests", "No context")
            if (retry) {
                // The retry runs on a Timer thread after 1 s and passes false, so only one more
                // attempt is made.
                val timer = Timer("getAddContests", false)
                val task: TimerTask = object : TimerTask() {
                    override fun run() {
                        loadContests(view, false)
                    }
                }
                timer.schedule(task, 1000)
            }
        }
    }
}
