/*
 * Builds a prize card for a scratch contest, all in the init block when the view is constructed.
 * The block picks a card width from the available width and screen flags, inflates the gift card
 * layout, and fills in the amount, prize name and entry text from the contest state. It can also
 * give the card a two-color gradient background. The inflated root is then added as this frame's
 * child. Nothing outside init reads the public properties, so changing them later does not rebuild
 * the card. contest must be non-null, because every read of it uses !!.
 */
package app.cards

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.contest.ScratchState
import app.contest.ScreenLayout
import com.talletec.dailywinr.R

class GiftCardView(context: Context,
                   var contest: ScratchState?,
                   var availableWidth: Int,
                   var won: Boolean,
                   var large: Boolean = false): FrameLayout(context) {
    init {
        val padding = resources.getDimension(R.dimen.layout_side_padding)
        val widthFloat: Float = availableWidth.toFloat()
        val shadowHeight = resources.getDimension(R.dimen.gift_card_shadow_height)
        var ratio: Float = if (large) { 0.85f } else { 0.45f }
        // Example with availableWidth 1000: a normal screen gives 860; a large screen without the
        // alt layout gives 450, or 850 when large is true; a large screen with the alt layout
        // always gives 650.
        var giftWidth: Float = 0.86f * widthFloat
        // Large screens size the card by ratio; other screens keep the default width
        ScreenLayout.helper.let {
            if (ScreenLayout.isLargeScreen && !ScreenLayout.useAltLayout) {
                giftWidth = ratio * widthFloat
            } else if (ScreenLayout.isLargeScreen && ScreenLayout.useAltLayout) {
                ratio = 0.65f
                giftWidth = ratio * widthFloat
            }
        }

        val root: ConstraintLayout = inflate(context, R.layout.gift_card, null) as ConstraintLayout
        // The frame params center the root inside this FrameLayout at the chosen width, with its
        // height following the content.
        val frameParams = LayoutParams(giftWidth.toInt(), LayoutParams.WRAP_CONTENT)
        frameParams.gravity = Gravity.CENTER
        root.layoutParams = frameParams

        val cardView: ConstraintLayout = root.findViewById(R.id.gift_card_main)
        // The inner card gets the same width as the root, so the card fills the root across.
        val card_params = ConstraintLayout.LayoutParams(giftWidth.toInt(), ConstraintSet.WRAP_CONTENT)
        cardView.layoutParams = card_params
        // A "STRIP" prize style swaps the image for the strip view; any other value keeps the
        // image.
        if (contest!!.prizeStyle == "STRIP") {
            val imageView: ImageView = cardView.findViewById(R.id.gift_card_image)
            imageView.visibility = View.GONE
            val strip: View = cardView.findViewById(R.id.gift_card_strip)
            strip.visibility = View.VISIBLE
        }
        val amount: TextView = cardView.findViewById(R.id.gift_card_amount)
        // The price text comes from ScreenLayout.helper.formatPrice, using the contest's value and
        // currency.
        amount.setText(ScreenLayout.helper.formatPrice(contest!!.prizeValue, contest!!.prizeCurrency))

        val title: TextView = cardView.findViewById(R.id.gift_card_name)
        title.setText(contest!!.prizeName)

        val text: TextView = cardView.findViewById(R.id.gift_card_entries)
        val text2: TextView = cardView.findViewById(R.id.gift_card_user_entries)
        val long_text: TextView = cardView.findViewById(R.id.gift_card_long_text)
        // A won card shows one sentence: the start text, the user's entries, the end text and the
        // uppercased end date, joined by spaces. Otherwise it shows two lines, one for total
        // entries and one for the user's entries.
        if (won) {
            text.visibility = View.GONE
            text2.visibility = View.GONE
            long_text.visibility = View.VISIBLE
            long_text.setText(resources.getString(R.string.prize_won_text_start) + " " + contest!!.userEntries + " " + resources.getString(R.string.prize_won_text_end) + " " + contest!!.displayEndDate.uppercase())
        } else {
            text.visibility = View.VISIBLE
            text2.visibility = View.VISIBLE
            long_text.visibility = View.GONE
            text.setText("" + contest!!.totalEntries + " " + resources.getString(R.string.contest_entries_label))
            text2.setText("" + contest!!.userEntries + " " + resources.getString(R.string.contest_user_entries_label))
        }

        // The gradient is applied only when both colors are given; it runs left to right from the
        // first color to the second.
        if (!contest!!.prizeColorOne.isEmpty()
                && !contest!!.prizeColorTwo.isEmpty()) {
            try {
                val colorTopInt: Int = Color.parseColor(contest!!.prizeColorOne)
                val colorBottomInt: Int = Color.parseColor(contest!!.prizeColorTwo)
                val bgGradient: GradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(colorTopInt, colorBottomInt))
                bgGradient.cornerRadius = resources.getDimension(R.dimen.rounded_rect_radius_small)
                cardView.background = bgGradient
            } catch(ex: IllegalArgumentException) {
                Log.e("Prize", "Failed to get prize colors")
            }
        }

        addView(root)
    }

    /**
     * Defers entirely to FrameLayout; the child's position comes from the centered gravity set
     * above.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }
}
