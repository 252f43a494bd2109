/*
 * Builds a scrolling list of contest cards. Either the repository's already loaded cards are used,
 * or the repository is asked to load them. In both cases one callback stores the list in cards and
 * adds one CardView per entry, sized by ScreenLayout.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.cards.CardView
import app.contest.CardRepository
import app.contest.ContestDetail
import app.contest.ScreenLayout
import com.talletec.dailywinr.R

class CardListFragment : Fragment() {
    /**
     * Stays null until the card callback has run.
     */
    var cards: List<ContestDetail>? = null
    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); arguments?.let { it.getString("param1"); it.getString("param2") } }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_card_list, container, false)
        // runOnUiThread keeps the view additions on the main thread, whichever thread invokes the
        // callback. Nothing is added if the fragment has no activity by then.
        val scrollerLayout = view.findViewById<LinearLayout>(R.id.card_scroller_layout); val repository = CardRepository.getInstance(); val context = requireContext(); val callback: (List<ContestDetail>) -> Unit = { cards = it; if (activity != null) { requireActivity().runOnUiThread { for (card in it) scrollerLayout.addView(CardView(requireContext(), card, ScreenLayout.cardWidth, ScreenLayout.cardHeight)) } } }
        // When the repository is already loaded, the callback runs synchronously before the view
        // is returned, and cards appear in cardsById's value order.
        if (repository.loaded) { callback(repository.cardsById.values.toList()) } else { repository.loadCards(context, callback) }
        return view
    }
}
