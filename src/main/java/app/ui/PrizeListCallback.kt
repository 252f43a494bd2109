/*
 * Fills the profile's prize scroller from a loaded list. The list is handed to the UI thread and
 * stored as the fragment's contestEntries. Each entry becomes a touchable GiftCardView followed by
 * a padding-wide separator, and then the my_prizes section is made visible. An empty list returns
 * before anything is stored, and nothing is drawn once the fragment has no view.
 */
package app.ui

import android.util.DisplayMetrics
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.cards.GiftCardView
import app.contest.ScratchState
import com.talletec.dailywinr.R

class PrizeListCallback(
    private val fragment: UserProfileFragment
) : (List<ScratchState>) -> Unit {
    /**
     * With no activity the list is dropped and never shown.
     */
    override fun invoke(prizeList: List<ScratchState>) { fragment.activity?.runOnUiThread { showPrizes(prizeList) } }

    /** The list arrives on the client's thread; the cards are added on the UI thread. */
    fun showPrizes(prizeList: List<ScratchState>) {
        if (prizeList.isEmpty()) return
        fragment.contestEntries = prizeList
        if (prizeList.isNotEmpty() && fragment.view != null) {
            val metrics = DisplayMetrics()
            fragment.activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            val prizesLayout = fragment.requireView().findViewById<ConstraintLayout>(R.id.my_prizes)
            val scrollLayout = fragment.requireView().findViewById<LinearLayout>(R.id.prize_scroller_layout)
            val padding = fragment.resources.getDimension(R.dimen.layout_side_padding).toInt()
            // Same width rule as the won screen: the screen width minus four side paddings.
            val cardWidth = metrics.widthPixels - padding * 4
            // A single card gets a leading spacer one padding wide; with more cards the row starts
            // directly with the first card.
            if (fragment.contestEntries!!.size == 1) {
                val spacer = android.view.View(fragment.context)
                spacer.layoutParams = LinearLayout.LayoutParams(padding, LinearLayout.LayoutParams.MATCH_PARENT)
                scrollLayout.addView(spacer)
            }
            for (item in fragment.contestEntries!!) {
                val card = GiftCardView(fragment.requireContext(), item, cardWidth, true)
                card.setOnTouchListener(PrizeTouchListener(fragment, item, 1))
                scrollLayout.addView(card)
                val separator = android.view.View(fragment.context)
                separator.layoutParams = LinearLayout.LayoutParams(padding, LinearLayout.LayoutParams.MATCH_PARENT)
                scrollLayout.addView(separator)
            }
            prizesLayout.visibility = android.view.View.VISIBLE
        }
    }
}
