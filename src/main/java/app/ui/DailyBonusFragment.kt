/*
 * Shows the daily bonus modal. onCreate reads the day count, bonus and multipliers from the
 * arguments. onCreateView fills the texts, paints the title with a gradient and parks the modal
 * box below the screen. onResume plays a sound and slides the box up to rest. The field defaults
 * survive only when arguments is null. Closing goes through the touch listener on the full-screen
 * button, which is given this fragment and the root view.
 */
package app.ui

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.LinearGradient
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import ads.waterfall.Analytics
import com.talletec.dailywinr.R

class DailyBonusFragment : Fragment() {
    var days: Int = 1
    var bonus: Int = 0
    var multiplier = 0.0
    /**
     * Added to multiplier for the second multiplier text, so multiplier 1.5 with the default 0.5
     * shows 2.0x.
     */
    var multiplierAdd: Double = 0.5
    var callback: (() -> Unit)? = null

    var elevation: Float = 0F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var args = arguments
        if (args != null) {
            // With a non-null bundle, a missing key reads as 0 or 0.0 and replaces the field
            // default. multiplierAdd then becomes 0.0 rather than 0.5.
            days = args.getInt("days")
            bonus = args.getInt("bonus")
            multiplier = args.getDouble("multiplier")
            multiplierAdd = args.getDouble("multiplier_add")

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_daily_bonus, container, false)
        val btn_ok_full = view.findViewById<FrameLayout>(R.id.full_button)

        val modalTitle = view.findViewById<TextView>(R.id.modal_title)
        val daysMessage = view.findViewById<TextView>(R.id.days_message)
        val modalMessageFirst = view.findViewById<TextView>(R.id.modal_message_end)
        val multiText = view.findViewById<TextView>(R.id.multi_text)
        val tokenText = view.findViewById<TextView>(R.id.token_text)
        val multiTextMulti = view.findViewById<TextView>(R.id.modal_message_two_two)
        val colorStart = resources.getColor(R.color.daily_bonus_title_grad_one, null)
        val colorEnd = resources.getColor(R.color.daily_bonus_title_grad_two, null)
        // The gradient spans the measured width of the title's current text horizontally and its
        // textSize vertically. It fits the inflated text, and setting new title text later keeps
        // the old span.
        val shader = LinearGradient(0f, 0f, modalTitle.paint.measureText(modalTitle.text.toString()), modalTitle.textSize, colorStart, colorEnd, android.graphics.Shader.TileMode.CLAMP)
        modalTitle.paint.shader = shader

        daysMessage.text = "DAY $days"
        // Doubles print with Kotlin's toString, so 1.0 plus 0.5 shows 1.5x and a whole 2.0 shows
        // 2.0x, not 2x.
        multiTextMulti.text = "${multiplier + multiplierAdd}x"
        modalMessageFirst.text = resources.getString(R.string.daily_bonus_msg_two)
        multiText.text = "${multiplier}x"
        tokenText.text = bonus.toString()
        view.setOnTouchListener(ActionUpClickListener(view, 0))

        btn_ok_full.setOnTouchListener(DailyBonusCloseTouchListener(btn_ok_full, this, view))

        val displayMetrics = DisplayMetrics()
        // If there is no activity, the metrics stay zero and the box starts at translationY 0, so
        // no slide is visible.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        // Start the modal box below the visible screen; onResume() slides it in
        val modalBox = view.findViewById<ConstraintLayout>(R.id.modal_box)
        // The box has not been laid out yet at this point, so its height is usually 0 and the
        // offset comes from the display height.
        modalBox.translationY = (displayMetrics.heightPixels + modalBox.height).toFloat()

        return view
    }

    /**
     * Calls super, logs a "bonus" event, then slides the box to translationY 0 over 500 ms.
     */
    override fun onResume() {
        super.onResume()
        val currentActivity = requireView()
        val modalBox = currentActivity.findViewById<ConstraintLayout>(R.id.modal_box)

        Analytics.getInstance().playSound(context, "bonus")

        // Animates from the current offset to 0. onResume runs on every resume, so the sound plays
        // each time, but once the box rests at 0 the later animations have no visible distance to
        // cover.
        val anim = ObjectAnimator.ofFloat(modalBox, "translationY", 0f)
        anim.duration = 500
        anim.setStartDelay(0L)
        anim.start()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
