/*
 * Builds a prize wheel screen out of code-made views and animates one spin per roll. onCreateView
 * builds at once when WheelManager's wheel already holds a roll in spinner. Otherwise
 * loadWheelData pays if needed, rolls, and then builds. buildWheel puts a plain and a hidden
 * highlight copy of every section into segmentsLayout, and the tap button's UP handler clears
 * canSpin and calls startSpin, which rotates only segmentsLayout. reloadWheel fetches the next
 * roll and calls resetSpin on the existing views, and every animator started here goes into
 * runningAnimators, which onDestroy cancels.
 */
package app.ui

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.cards.ArcGradientView
import app.contest.PlayManager
import app.contest.ScreenLayout
import app.contest.WheelData
import app.contest.WheelManager
import app.contest.WheelRow
import app.rewards.AnimatorUtils
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.text.NumberFormat
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * State lives in mutable public fields. View references stay null until buildWheel runs, so code
 * that reaches them before then gets null or throws at the !! uses.
 */
class WheelFragment : Fragment() {

    /**
     * startSpin multiplies this by 360, so each spin adds 2520 degrees before the offset to the
     * winning angle.
     */
    val fullTurns = 7
    val maxSegments = 7
    /**
     * Value the token label shows. countTokens raises it toward tokenTarget, and the label
     * updaters read it.
     */
    var shownTokens = 0
    /**
     * Amount added per tick in countTokens. It must be positive for the count to move.
     */
    var tokenStep = 1
    /**
     * Set to fullTurns * 360 by each startSpin call and not read elsewhere in this class.
     */
    var spinStep = 0
    var targetIndex = 0
    /**
     * Per-tick increment for shownTickets in countTickets, where minOf clamps the last step to
     * ticketTarget.
     */
    var ticketStep = 1
    var ticketTarget = 0
    /**
     * Tap gate. The touch handler clears it before startSpin runs, so this class never sets it
     * back to true itself.
     */
    var canSpin = true
    /**
     * Upper bound countTokens counts shownTokens up to.
     */
    var tokenTarget = 0
    var shownTickets = 0
    /**
     * Current wheel. loadWheelData and buildWheel both assign it, and payFirst, startSpin and
     * showWinner return early while it is null.
     */
    var wheelData: WheelData? = null

    /**
     * The only layer startSpin rotates. showWinner searches it by tag to find highlight arcs.
     */
    var segmentsLayout: FrameLayout? = null
    /**
     * Copy of the selected section drawn at 30 percent opacity. It is added outside
     * segmentsLayout, so it stays still while the wheel turns.
     */
    var centerSegment: FrameLayout? = null
    var centerCircle: View? = null
    var tapButton: LinearLayout? = null
    var pointerImage: ImageView? = null
    var pointerHighlight: ImageView? = null
    var shadowImage: ImageView? = null
    var glowImage: ImageView? = null

    var tokenWinningsLabel: TextView? = null
    var ticketWinningsLabel: TextView? = null

    /**
     * Collects animators from startSpin and resetSpin so onDestroy can cancel them in one place.
     */
    var runningAnimators: MutableList<ObjectAnimator> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_wheel, container, false)

        // A wheel with no spinner has not been rolled yet, so loadWheelData rolls first and builds
        // later. A wheel that already has a roll is built right away from the same WheelManager
        // instance.
        if (WheelManager.getInstance().loaded && WheelManager.getInstance().wheel != null && context != null) {
            val wheelData = WheelManager.getInstance().wheel!!
            if (wheelData.spinner == null) {
                loadWheelData(view)
            } else {
                buildWheel(view, WheelManager.getInstance().wheel!!)
            }
        } else {
            // When no wheel is loaded, or the fragment has no context, a modal is shown whose
            // callback returns home, and the inflated view is still returned.
            val activity = activity
            if (activity is MainActivity) {
                activity.showModal(2, "Error", "There was an issue starting the game. Please try again.") {
                    activity.showHome()
                }
            }
        }

        tokenWinningsLabel = view?.findViewById(R.id.token_winnings_label)
        ticketWinningsLabel = view?.findViewById(R.id.ticket_winnings_label)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the spin and fade animators from driving views of a destroyed fragment,
        // and clearing the list drops the references to them.
        runningAnimators.forEach { it.cancel() }
        runningAnimators.clear()
    }

    /**
     * Accumulated absolute rotation of segmentsLayout, in degrees. It is never reset, so each spin
     * starts from where the previous one ended.
     */
    var wheelRotation = 0f

    @SuppressLint("ClickableViewAccessibility")
    fun buildWheel(view: View, data: WheelData) {
        val displayMetrics = DisplayMetrics()
        // If there is no activity, displayMetrics keeps widthPixels at 0, and the ticket-sized
        // pointer ends up 0 by 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        // Checked again here because buildWheel is also reached from the roll callback in
        // loadWheelData, after the wheel state may have changed.
        if (!WheelManager.getInstance().loaded || WheelManager.getInstance().wheel == null) {
            val activity = activity
            if (activity is MainActivity) {
                activity.showModal(2, "Error", "There was an issue starting the game. Please try again.") {
                    activity.showHome()
                }
            }
            return
        }
        wheelData = data

        // On small or banner layouts the win indicator is hidden when the wheel radius is within
        // 30 of listHeight or larger. For example, with listHeight 700 a radius of 680 hides it.
        if ((ScreenLayout.isSmallScreen || ScreenLayout.showBanner) && data.radius > ScreenLayout.listHeight - 30) {
            val indicatorContainer = view.findViewById<FrameLayout>(R.id.win_indicator_container)
            indicatorContainer.visibility = View.GONE
        }

        val container = view.findViewById<FrameLayout>(R.id.wheel_container)
        val ticketWidth = resources.getDimension(R.dimen.wheel_ticket_width)
        val ticketHeight = resources.getDimension(R.dimen.wheel_ticket_height)
        // The pointer width is a fraction of the screen width, and its height keeps the ratio of
        // the two dimensions. For example, a 1080 px screen that is not large gives 162 px wide,
        // and with dimensions 100 by 150 that becomes 243 px tall.
        val ticketScale = if (ScreenLayout.isLargeScreen) 0.10 else 0.15
        val ticketW = (displayMetrics.widthPixels * ticketScale).toFloat()
        val ticketH = (ticketHeight / ticketWidth * ticketW).toInt()

        val wheelLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT)
        wheelLayoutParams.gravity = Gravity.CENTER
        // The wheel is pushed down by 30 percent of the pointer height plus a fixed margin, so the
        // raised pointer fits above it. A 243 px pointer adds 72 px.
        wheelLayoutParams.topMargin = (ticketH * 0.3).toInt() + resources.getDimension(R.dimen.wheel_top_margin).toInt()

        val innerContainer = FrameLayout(requireContext())
        innerContainer.layoutParams = wheelLayoutParams
        // Clipping is off so the translated shadow and the pointer, which sits above the top edge,
        // can draw outside this frame.
        innerContainer.clipChildren = false
        innerContainer.clipToOutline = false
        innerContainer.clipToPadding = false

        val segmentsParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT)
        segmentsParams.gravity = Gravity.CENTER
        segmentsLayout = FrameLayout(requireContext())
        segmentsLayout!!.layoutParams = segmentsParams
        segmentsLayout!!.clipChildren = false
        segmentsLayout!!.clipToOutline = false
        segmentsLayout!!.clipToPadding = false

        // The shadow is a square the size of the radius, shifted right and down. A radius of 800
        // gives shifts of 120 and 320 px.
        val shadowParams = FrameLayout.LayoutParams(data.radius.toInt(), data.radius.toInt())
        shadowParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        shadowImage = ImageView(requireContext())
        shadowImage!!.layoutParams = shadowParams
        shadowImage!!.setImageResource(2131231262)
        shadowImage!!.scaleType = ImageView.ScaleType.FIT_CENTER
        shadowImage!!.translationX = (data.radius * 0.15).toFloat()
        shadowImage!!.translationY = (data.radius * 0.4).toFloat()
        shadowImage!!.clipToOutline = false
        innerContainer.addView(shadowImage)

        // The ring diameters grow by 6 and 12 percent of the integer radius. A radius of 800 gives
        // 848 and 896. The larger ring is added later, so it draws above the smaller one.
        val strokeDiameter = (data.radius.toInt() * 0.06 + data.radius).toInt()
        val circleParams = FrameLayout.LayoutParams(strokeDiameter, strokeDiameter)
        circleParams.gravity = Gravity.CENTER
        val darkCircle = View(context)
        darkCircle.layoutParams = circleParams
        darkCircle.background = resources.getDrawable(R.drawable.circle_bordered, null)
        innerContainer.addView(darkCircle)

        val outerRingDiameter = (data.radius.toInt() * 0.12 + data.radius).toInt()
        val outerRingParams = FrameLayout.LayoutParams(outerRingDiameter, outerRingDiameter)
        outerRingParams.gravity = Gravity.CENTER
        val outerRing = View(context)
        outerRing.layoutParams = outerRingParams
        outerRing.background = resources.getDrawable(R.drawable.circle_bordered, null)
        innerContainer.addView(outerRing)

        // every section gets a plain layer and a hidden "WIN" highlight layer
        for (section in data.sections) {
            // The plain layer goes in before the highlight layer, so when a highlight is shown it
            // draws on top.
            segmentsLayout!!.addView(buildSegment(section, false))
            segmentsLayout!!.addView(buildSegment(section, true))
        }

        innerContainer.addView(segmentsLayout)

        // The !! throws when the wheel has no selectedSection.
        centerSegment = buildSegment(data.selectedSection!!, false)
        centerSegment!!.alpha = 0.3f
        innerContainer.addView(centerSegment!!)

        // pointerImage and pointerHighlight share this one LayoutParams object, so both always
        // have the same size and anchor.
        val pointerParams = FrameLayout.LayoutParams(
            ticketW.toInt(), ticketH)
        pointerParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP

        pointerImage = ImageView(requireContext())
        pointerImage!!.layoutParams = pointerParams
        pointerImage!!.setImageResource(2131231263)
        pointerImage!!.scaleType = ImageView.ScaleType.FIT_CENTER
        // The pointer is lifted above the wheel top by 30 percent of its height on large screens
        // and 35 percent otherwise. For example, 243 px lifts it by 72.9 or 85.05 px.
        pointerImage!!.translationY = if (ScreenLayout.isLargeScreen) -(ticketH * 0.3).toFloat() else -(ticketH * 0.35).toFloat()

        pointerHighlight = ImageView(requireContext())
        pointerHighlight!!.layoutParams = pointerParams
        pointerHighlight!!.setImageResource(2131231264)
        pointerHighlight!!.scaleType = ImageView.ScaleType.FIT_CENTER
        pointerHighlight!!.translationY = if (ScreenLayout.isLargeScreen) -(ticketH * 0.3).toFloat() else -((ticketH * 0.35).toFloat())
        // The highlight starts GONE. resetSpin only fades its alpha and does not change its
        // visibility.
        pointerHighlight!!.visibility = View.GONE

        innerContainer.addView(pointerImage)
        innerContainer.addView(pointerHighlight)

        // The grey circle is 40 percent of the radius and the button 30 percent. A radius of 800
        // gives 320 and 240 px, so the circle shows as a rim around the button.
        val centerCircleParams = FrameLayout.LayoutParams(
            (data.radius.toInt() * 0.40).toInt(), (data.radius.toInt() * 0.40).toInt())
        centerCircleParams.gravity = Gravity.CENTER
        centerCircle = View(context)
        centerCircle!!.layoutParams = centerCircleParams
        centerCircle!!.background = resources.getDrawable(R.drawable.circle_grey, null)

        val tapButtonParams = FrameLayout.LayoutParams(
            (data.radius.toInt() * 0.30).toInt(), (data.radius.toInt() * 0.30).toInt())
        tapButtonParams.gravity = Gravity.CENTER
        tapButton = LinearLayout(context)
        // Giving the button a fixed resource id lets other code find it with findViewById even
        // though it is built in code.
        tapButton!!.id = R.id.wheel_spin_button
        tapButton!!.layoutParams = tapButtonParams
        tapButton!!.background = resources.getDrawable(R.drawable.circle_grey, null)
        // Elevation lifts the button above the grey circle behind it.
        tapButton!!.elevation = resources.getDimension(R.dimen.wheel_button_elevation)
        tapButton!!.orientation = LinearLayout.VERTICAL
        tapButton!!.gravity = Gravity.CENTER

        // Both text lines share these params, so each line is centred inside the vertical button.
        val tapLabelStroke = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        tapLabelStroke.gravity = Gravity.CENTER

        val tapLabel1 = TextView(context)
        tapLabel1.text = "Tap to"
        tapLabel1.gravity = Gravity.CENTER
        tapLabel1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.wheel_button_text_size))
        tapLabel1.layoutParams = tapLabelStroke
        tapLabel1.setTextColor(resources.getColor(R.color.primary, null))

        val tapLabel2 = TextView(context)
        tapLabel2.text = "Start!"
        tapLabel2.gravity = Gravity.CENTER
        tapLabel2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.wheel_button_text_size))
        tapLabel2.layoutParams = tapLabelStroke
        tapLabel2.setTextColor(resources.getColor(R.color.primary, null))

        tapLabel1.typeface = resources.getFont(R.font.heebo_medium)
        tapLabel2.typeface = resources.getFont(R.font.heebo_medium)

        tapButton!!.addView(tapLabel1)
        tapButton!!.addView(tapLabel2)

        tapButton!!.setOnTouchListener { v: View?, event: MotionEvent ->
            when (event.action) {
                // Returning true on DOWN is what makes the later UP or CANCEL event reach this
                // listener.
                MotionEvent.ACTION_DOWN -> true
                MotionEvent.ACTION_UP -> {
                    // canSpin is cleared before the spin starts, so repeated taps cannot start
                    // a second spin until resetSpin has the next roll.
                    if (canSpin) {
                        canSpin = false
                        startSpin()
                    }
                    // The pressed state is cleared on both UP and CANCEL, so the button never
                    // stays shown as pressed.
                    v?.isPressed = false
                    true
                }
                MotionEvent.ACTION_CANCEL -> {
                    v?.isPressed = false
                    true
                }
                else -> false
            }
        }

        // The circle is added before the button, so the button draws over it.
        innerContainer.addView(centerCircle)
        innerContainer.addView(tapButton)

        val glowParams = FrameLayout.LayoutParams(
            (data.radius * 0.75).toInt(), (data.radius * 0.75).toInt())
        glowParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        glowImage = ImageView(requireContext())
        glowImage!!.layoutParams = glowParams
        glowImage!!.setImageResource(2131231266)
        glowImage!!.scaleType = ImageView.ScaleType.FIT_CENTER
        glowImage!!.translationY = -(glowParams.width * 0.2).toFloat()
        // The glow starts invisible, and resetSpin fades it back to 0.
        glowImage!!.alpha = 0f

        // The glow goes into the outer container before innerContainer, so the whole wheel draws
        // above it.
        container.addView(glowImage)
        container.addView(innerContainer)
    }

    fun formatAmount(amount: Int): String {
        // Amounts of one million or more go through ScreenLayout.formatCount. Smaller amounts,
        // negatives included, get the default locale's grouping, for example 12345 becomes
        // "12,345" in a US locale.
        return if (amount >= 1_000_000) {
            ScreenLayout.formatCount(amount)
        } else {
            NumberFormat.getInstance().format(amount)
        }
    }

    fun loadWheelData(view: View) {
        // wheelData must be set before payFirst runs, because payFirst returns without rolling
        // while it is null.
        wheelData = WheelManager.getInstance().wheel
        payFirst { PlayManager.getInstance().roll(requireContext(),
            WheelManager.getInstance().wheel!!.wheelType) { rollPrize, error ->

            if (WheelManager.getInstance().loaded && WheelManager.getInstance().wheel != null && context != null) {
                if (error) {
                    val activity = activity
                    if (activity is MainActivity) {
                        // On error the retry closure clears adShowPending and calls loadWheelData
                        // again, so a failed roll can repeat through requestAction any number of
                        // times.
                        activity.requestAction { PlayManager.getInstance().adShowPending = false; loadWheelData(view) }
                    }
                } else {
                    // The roll is stored on the wheel and marked as the winner before building, so
                    // the build sees a non-null spinner.
                    WheelManager.getInstance().wheel!!.spinner = rollPrize
                    WheelManager.getInstance().markWinner(rollPrize.prizePoolId)
                    // View creation is posted to the UI thread with runOnUiThread, because Android
                    // views must be changed on the main thread.
                    requireActivity().runOnUiThread { buildWheel(view, WheelManager.getInstance().wheel!!) }
                }
            } else {
                val activity = activity
                if (activity is MainActivity) {
                    activity.showModal(2, "Error", "There was an issue starting the game. Please try again.") {
                        activity.showHome()
                    }
                }
            }
        } }
    }

    /**
     * Runs roll at once for a free wheel, or while plays are queued. A locked wheel (needs_unlock)
     * is paid first (play/pay), and rolls only when paid; a refused payment sends the user home
     * through TokensNeededCallback.
     */
    fun payFirst(roll: () -> Unit) {
        // Without a wheel nothing happens, and the roll never runs.
        val data = wheelData ?: return
        // A wheel whose spinning flag is false rolls at once. A wheel with a non-empty
        // pendingRolls entry for its wheelType also rolls at once, without paying.
        if (!data.spinning || !PlayManager.getInstance().pendingRolls[data.wheelType].isNullOrEmpty()) return roll()
        PlayManager.getInstance().pay(requireContext(), data.wheelType) { paid ->
            TokensNeededCallback(this).invoke(paid)
            if (paid) roll()
        }
    }

    fun buildSegment(section: WheelRow, isTop: Boolean): FrameLayout {
        // The frame is 20 px larger than the arcs it holds, so the centred arcs have 10 px of room
        // on each side. A width of 700 gives a 720 px frame.
        val segmentSize = section.width.toInt() + 20
        val segmentLayoutParams = FrameLayout.LayoutParams(segmentSize, segmentSize)
        segmentLayoutParams.gravity = Gravity.CENTER
        val segmentLayout = FrameLayout(requireContext())
        segmentLayout.layoutParams = segmentLayoutParams
        segmentLayout.clipChildren = false
        segmentLayout.clipToOutline = false
        segmentLayout.clipToPadding = false

        val gradients = WheelManager.getInstance().prizeSlices
        val size = section.width.toInt()
        val layoutParams = FrameLayout.LayoutParams(size, size)
        // state is part of every tag. For rowIndex 1 and row 3, the plain arc is "OUTER13" and its
        // highlight is "OUTERWIN13", which is the form showWinner looks up.
        val state = if (isTop) "WIN" else ""
        layoutParams.gravity = Gravity.CENTER

        for (segment in section.cells) {
            // getValue throws when prizeSlices has no entry for rowIndex, and the list index
            // throws when segment.row is out of range.
            val prize = gradients.getValue(section.rowIndex)[segment.row]
            // prize.opacity is treated as a 0..1 fraction and becomes a 0..255 alpha. For example
            // 0.5 gives 127, because toInt truncates 127.5.
            val alpha = (255f * prize.opacity.toFloat()).toInt()
            val isOuterTop = isTop && section.title == "OUTER"
            val arcView = ArcGradientView(
                requireContext(),
                segment.y.toFloat(),
                segment.segmentWidth.toFloat(),
                segment.segmentHeight.toFloat(),
                section.width,
                prize.fillColor,
                prize.strokeColor,
                alpha,
                isTop,
                isOuterTop
            )

            // Highlight arcs start hidden, and only showWinner makes them visible.
            if (isTop) {
                arcView.visibility = View.GONE
            }

            if (section.title == "OUTER") {
                // This tag uses the section title, which is the prefix showWinner builds, so these
                // arcs are what showWinner toggles. Label tags start with "LABEL" and never match.
                arcView.tag = "OUTER" + state + section.rowIndex + segment.row

                val labelParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)
                labelParams.topMargin = resources.getDimension(R.dimen.wheel_label_text_margin).toInt()
                labelParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP

                val label = TextView(context)
                label.text = segment.label
                label.tag = "LABEL" + state + section.rowIndex + segment.row
                // Highlighted labels are always fully opaque. Plain labels take prize.labelAlpha as
                // their alpha.
                label.alpha = if (isTop) 1f else prize.labelAlpha.toFloat()
                label.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.wheel_label_text_size))
                label.layoutParams = labelParams

                when {
                    // -1 is opaque white as an ARGB int. A plain label whose colorName is neither
                    // listed name keeps the TextView's default color.
                    isTop -> label.setTextColor(-1)
                    prize.colorName == "PrimaryColor" -> label.setTextColor(resources.getColor(R.color.primary, null))
                    prize.colorName == "MildOrange" -> label.setTextColor(resources.getColor(R.color.mild_orange, null))
                }

                label.typeface = resources.getFont(R.font.heebo_bold)
                arcView.addView(label)
            } else if (section.title == "INNER") {
                arcView.tag = "INNER" + state + section.rowIndex + segment.row

                val contentParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)
                contentParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP

                val contentLayout = LinearLayout(requireContext())
                contentLayout.layoutParams = contentParams
                contentLayout.orientation = LinearLayout.VERTICAL

                // Each string in segment.tags becomes its own white line, stacked top to bottom in
                // one vertical column.
                for (tag in segment.tags) {
                    val tagLabel = TextView(context)
                    tagLabel.text = tag
                    tagLabel.gravity = Gravity.CENTER_HORIZONTAL
                    tagLabel.setTextColor(-1)
                    if (ScreenLayout.isSmallScreen) {
                        tagLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.wheel_prize_text_size_smhdpi))
                    } else {
                        tagLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.wheel_prize_text_size))
                    }
                    tagLabel.typeface = resources.getFont(R.font.heebo_bold)
                    contentLayout.addView(tagLabel)
                }

                arcView.addView(contentLayout)
            }

            // Each arc turns by segment.x degrees about its own centre. All arcs in this frame
            // share one LayoutParams object, so they overlap exactly.
            arcView.rotation = segment.x.toFloat()
            arcView.layoutParams = layoutParams
            segmentLayout.addView(arcView)
        }

        return segmentLayout
    }

    fun reloadWheel() {
        // The method does nothing without a context or a wheel. Unlike loadWheelData, it keeps the
        // existing views and only swaps the roll.
        if (context != null && wheelData != null) {
            payFirst { PlayManager.getInstance().roll(requireContext(), wheelData!!.wheelType) { rollPrize, error ->
                if (error) {
                    val activity = activity
                    if (activity is MainActivity) {
                        // On error it retries the same way loadWheelData does: clear
                        // adShowPending, then call reloadWheel again.
                        activity.requestAction { PlayManager.getInstance().adShowPending = false; reloadWheel() }
                    }
                } else if (activity != null && wheelData != null) {
                    // The new roll replaces spinner before resetSpin runs on the UI thread.
                    requireActivity().runOnUiThread { wheelData?.spinner = rollPrize; resetSpin() }
                }
            } }
        }
    }

    /**
     * Turns the slices to the one markWinner picks for the stored roll: fullTurns turns,
     * then the winner's angle under the pointer at the top. AnimatorEndListener runs
     * WheelSpinRunnable when the turn ends, which shows and credits the prize.
     */
    fun startSpin() {
        val data = wheelData ?: return
        // Without a stored roll there is nothing to spin. The tap has already cleared canSpin, so
        // the button stays locked.
        val prize = data.spinner ?: return
        WheelManager.getInstance().markWinner(prize.prizePoolId)
        spinStep = fullTurns * 360
        // Subtracting the remainder snaps the rotation to a whole turn, then 2520 degrees and 360
        // minus spinAngle are added. From 0 with spinAngle 90 this gives 2790, and the next spin
        // with spinAngle 90 gives 2790 - 270 + 2520 + 270 = 5310.
        wheelRotation = wheelRotation - wheelRotation % 360 + spinStep + (360 - data.spinAngle.toFloat())
        // With a single value, the animator starts from the view's current rotation, so the wheel
        // turns from where it stopped.
        val spin = ObjectAnimator.ofFloat(segmentsLayout, "rotation", wheelRotation)
        spin.duration = 5000L
        spin.interpolator = DecelerateInterpolator()
        spin.addListener(AnimatorEndListener(this))
        spin.start()
        runningAnimators.add(spin)
        // Each spin creates a new non-daemon Timer thread, and the zero delay runs SpinLogTask on
        // it right away.
        Timer("spinSound", false).schedule(SpinLogTask(this), 0L)
    }

    /** Shows the "WIN" copy of each slice markWinner highlighted, or hides them all. */
    fun showWinner(shown: Boolean) {
        // Returns at once when there is no wheel. Cells are visited section by section, in list
        // order.
        for (section in wheelData?.sections ?: return) {
            for (cell in section.cells) {
                val win = segmentsLayout?.findViewWithTag<View>(section.title + "WIN" + section.rowIndex + cell.row)
                // Only cells whose highlighted flag is set are shown. Hiding applies to every
                // cell, so showWinner(false) clears all highlight arcs.
                win?.visibility = if (shown && cell.highlighted) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Readies the wheel for the next spin once reloadWheel has the next roll: the win layers go,
     * the shadow comes back, the glow and pointer highlight fade out, and AnimationEndListener
     * lets the tap spin again.
     */
    fun resetSpin() {
        showWinner(false)
        AnimatorUtils.animateFloat(shadowImage, "alpha", floatArrayOf(1.0f), 200L, 0L, runningAnimators)
        AnimatorUtils.animateFloat(glowImage, "alpha", floatArrayOf(0.0f), 200L, 0L, runningAnimators)
        val fade = ObjectAnimator.ofFloat(pointerHighlight, "alpha", 0.0f)
        fade.duration = 200L
        // The listener is attached before start so it sees this fade end. The fade is also kept in
        // runningAnimators so onDestroy can cancel it.
        fade.addListener(AnimationEndListener(this))
        fade.start()
        runningAnimators.add(fade)
    }

    /** Counts the token winnings label up to tokenTarget, tokenStep at a time, off the main thread. */
    fun countTokens() {
        // The loop blocks its calling thread with a 30 ms sleep per step, and it stops once the
        // target is reached or the fragment loses its activity. Starting at 0 with step 10 and
        // target 300, it takes 30 steps, about 900 ms.
        while (shownTokens < tokenTarget && activity != null) {
            // minOf keeps the last step from passing the target. For example, 95 plus 10 with
            // target 100 gives 100.
            shownTokens = minOf(shownTokens + tokenStep, tokenTarget)
            // Each step launches a separate coroutine on the main dispatcher to redraw the label.
            // That coroutine may read shownTokens after the loop has already moved it further.
            GlobalScope.launch(Dispatchers.Main) { TokensLabelUpdater2(this@WheelFragment).update() }
            Thread.sleep(30L)
        }
    }

    /** Counts the ticket winnings label up to ticketTarget, ticketStep at a time, off the main thread. */
    fun countTickets() {
        // Same stepping as countTokens, applied to tickets. The loop also ends when the fragment
        // loses its activity.
        while (shownTickets < ticketTarget && activity != null) {
            shownTickets = minOf(shownTickets + ticketStep, ticketTarget)
            // Label redraws are posted to the main dispatcher because this loop sleeps on its own
            // thread between steps.
            GlobalScope.launch(Dispatchers.Main) { TicketsLabelUpdater(this@WheelFragment).update() }
            Thread.sleep(30L)
        }
    }
}
