/*
 * Shows the wheel promo screen. It picks the phone or tablet set of views and paints the title
 * text with a two-colour gradient. It also places an unlock-cost badge when a cost is set. The
 * cost is stored on the fragment, so it outlives the view. setUnlockCost builds the badge once per
 * view and afterwards only updates its text. onDestroyView drops the badge reference, and onStart
 * rebuilds the badge for a new view from the stored cost.
 */
package app.ui

import android.annotation.SuppressLint
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.contest.ScreenLayout
import com.talletec.dailywinr.R

class WheelSelectFragment : Fragment() {
    /**
     * Last cost passed to setUnlockCost. DEFAULT_VALUE (0) doubles as "no cost set", so onStart
     * never rebuilds a badge for a cost of 0.
     */
    var unlockCost: Int = DEFAULT_VALUE
    /**
     * The badge's number label. It is non-null only while the badge exists in the current view,
     * and it decides whether setUnlockCost builds or just updates.
     */
    var unlockCostView: TextView? = null
    var savedElevation: Float = 0.0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            val param1 = it.getString("param1")
            val param2 = it.getString("param2")
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val view = inflater.inflate(R.layout.fragment_wheel_select, container, false)

        val frame = view.findViewById<ConstraintLayout>(R.id.wheel_select_frame)
        frame.clipToOutline = true

        val wheelPromo = view.findViewById<ImageView>(R.id.wheel_promo)
        val wheelPromoTablet = view.findViewById<LinearLayout>(R.id.wheel_promo_tablet)

        val promoTitle = view.findViewById<TextView>(R.id.wheel_title)
        val promoTitleTwo = view.findViewById<TextView>(R.id.wheel_title_two)
        val titleCircles = view.findViewById<LinearLayout>(R.id.wheel_circles)

        val promoTitleFull = view.findViewById<TextView>(R.id.wheel_title_full)
        val titleCirclesTablet = view.findViewById<LinearLayout>(R.id.wheel_circles_tablet)

        val color = resources.getColor(R.color.wheel_text_grad_one, null)
        val color2 = resources.getColor(R.color.wheel_text_grad_two, null)

        val start = Shader.TileMode.CLAMP

        // Each gradient runs from the text's top-left corner to the point (measured text width,
        // text size). CLAMP holds the end colours past that point. The width is measured from the
        // text at inflation time, so later text changes keep the old span.
        promoTitle.paint.shader =
            LinearGradient(0.0F, 0.0F, promoTitle.paint.measureText(promoTitle.text.toString()), promoTitle.textSize, color, color2, start)

        promoTitleTwo.paint.shader =
            LinearGradient(0.0F, 0.0F, promoTitleTwo.paint.measureText(promoTitleTwo.text.toString()), promoTitleTwo.textSize, color, color2, start)

        promoTitleFull.paint.shader =
            LinearGradient(0.0F, 0.0F, promoTitleFull.paint.measureText(promoTitleFull.text.toString()), promoTitleFull.textSize, color, color2, start)

        // Large screens show the single full title, the tablet promo and the tablet circles. Other
        // screens show the two-line title, the phone promo and the circles. The other set is GONE,
        // so it takes no space.
        if (ScreenLayout.isLargeScreen) {
            wheelPromoTablet.visibility = View.VISIBLE
            promoTitleFull.visibility = View.VISIBLE
            titleCirclesTablet.visibility = View.VISIBLE

            wheelPromo.visibility = View.GONE
            promoTitle.visibility = View.GONE
            promoTitleTwo.visibility = View.GONE
            titleCircles.visibility = View.GONE
        } else {
            wheelPromo.visibility = View.VISIBLE
            promoTitle.visibility = View.VISIBLE
            promoTitleTwo.visibility = View.VISIBLE
            titleCircles.visibility = View.VISIBLE

            wheelPromoTablet.visibility = View.GONE
            promoTitleFull.visibility = View.GONE
            titleCirclesTablet.visibility = View.GONE
        }

        frame.setOnTouchListener(
            TapTouchListener(
                frame,
                this@WheelSelectFragment,
                view,
                3
            )
        )
        return view
    }

    /**
     * Exposed to the JVM as showUnlockCost. The cost is stored before any view checks, so a call
     * made before the view exists is replayed by onStart.
     */
    @JvmName("showUnlockCost") fun setUnlockCost(cost: Int) {
        unlockCost = cost
        // No view yet: keep only the stored cost, since the badge needs the unlock_cost frame.
        if (view == null) {
            return
        }

        // The badge already exists for this view, so only its number changes. Adding another badge
        // would stack a second one in the frame.
        if (unlockCostView != null) {
            unlockCostView?.setText(cost.toString())
            return
        }

        val frame = requireView().findViewById<FrameLayout>(R.id.unlock_cost)

        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The badge is a horizontal rounded row with the icon and the number. Its padding is in
        // raw pixels: 15 by 5 on large screens, 20 by 5 otherwise.
        val lock = LinearLayout(context).apply {
            this.setBackgroundResource(R.drawable.rounded_rect_clear_blue)
            orientation = LinearLayout.HORIZONTAL
            this.layoutParams = layoutParams

            if (ScreenLayout.isLargeScreen) {
                this.setPadding(15, 5, 15, 5)
            } else {
                this.setPadding(20, 5, 20, 5)
            }

        }

        val imageSize = resources.getDimension(R.dimen.unlock_cost_icon_size).toInt()
        val imageParams = LinearLayout.LayoutParams(
            imageSize,
            imageSize
        ).apply {
            this.gravity = Gravity.CENTER_VERTICAL
            this.setMarginEnd(5)
        }

        val medalIcon = ImageView(context).apply {
            this.layoutParams = imageParams
            // Icon drawable shown in front of the cost
            this.setImageResource(2131231247)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }

        lock.addView(medalIcon)

        unlockCostView = TextView(requireContext()).apply {
            this.text = cost.toString()
            this.typeface = resources.getFont(R.font.heebo_bold)
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.card_ui_unlock_font_size))
            this.textAlignment = View.TEXT_ALIGNMENT_CENTER
            this.gravity = Gravity.CENTER
            this.setTextColor(resources.getColor(R.color.win_green_color, null))
            this.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        lock.addView(this.unlockCostView!!)

        frame.addView(lock)
    }

    override fun onStart() {
        super.onStart()
        // Rebuilds the badge when the view was recreated and a nonzero cost is stored. For
        // example, after setUnlockCost(40) and a view rebuild, the label is null and the cost is
        // 40, so the badge is built again.
        if (unlockCostView == null && unlockCost != DEFAULT_VALUE) {
            setUnlockCost(unlockCost)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference makes the next setUnlockCost build a badge in the new view,
        // instead of updating a label in the destroyed one.
        unlockCostView = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
