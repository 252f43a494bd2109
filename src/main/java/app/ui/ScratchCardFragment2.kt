package app.ui

import ads.waterfall.Analytics
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.contest.CardRepository
import app.contest.PlayManager
import app.contest.RollPrize
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * One scratch card of the set that ScratchCardFragment shows (CardRepository.firstCard, the card
 * tapped on the home list).
 *
 * The outcome is the back-end's: PlayManager.roll (play/roll) hands out the set's next queued
 * play, paid first with PlayManager.pay when the set needs unlocking and no play is queued, and
 * HostOfferLambda builds the card for it. The card is a square grid of covered cells with as many
 * rows as the set has symbols: a winning play fills one row with its prize symbol, a losing one
 * leaves no row of one symbol. Tapping a cell scratches it open; once all are open the play is
 * reported with PlayManager.played, which credits the win on the back-end, and ShowResultAction
 * offers the doubler. When the back-end asks for an ad first (show_ad), the card waits dimmed
 * behind the overlay, whose callback loads it again after the ad.
 */
class ScratchCardFragment2 : Fragment() {

    /** The scratch screen this card sits in, whose winnings labels a win raises. */
    var containerFragment: ScratchCardFragment? = null
    /** Set once the card is in the layout; ScratchCardFragment adds the next card after that. */
    var cardAdded = false
    /**
     * The card in the layout, or the bare card loadCard makes while a play is awaited. Each load
     * removes the previous card from the layout first.
     */
    var gameCard: GameCard? = null
    var overlay: Overlay? = Overlay()
    /** The play this card shows. */
    var prize: RollPrize? = null
    private var layout: RelativeLayout? = null
    /**
     * The number of cells still covered: size * size when a card is built, one less per scratch.
     * Reaching 0 ends the play.
     */
    private var covered = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = RelativeLayout(requireContext())
        root.gravity = Gravity.CENTER
        layout = root
        loadCard()
        return root
    }

    /**
     * Takes the set's next play from PlayManager; the card is built when it comes. A locked set
     * with no play queued is paid first (play/pay); until the play comes, gameCard is a bare card
     * holding the set's cost, which TokenRequiredHandler names when the payment is refused.
     */
    fun loadCard() {
        val card = CardRepository.getInstance().firstCard ?: return
        val layout = layout ?: return
        val context = requireContext()
        // Without this removal a reload would stack a second card on the first.
        gameCard?.let { layout.removeView(it) }
        gameCard = GameCard(context, card.unlockCost)
        // Kept as a lambda so it can run either at once or only after a successful payment.
        val roll = {
            PlayManager.getInstance().roll(context, card.id) { prize, pending ->
                activity?.runOnUiThread { HostOfferLambda(this, layout).invoke(prize, pending) }
            }
        }
        // Pays only for a locked set with a positive cost and no queued play; a queued play is
        // used without paying again.
        if (card.needsUnlock && card.unlockCost > 0 && PlayManager.getInstance().pendingRolls[card.id].isNullOrEmpty()) {
            PlayManager.getInstance().pay(context, card.id) { paid ->
                TokenRequiredHandler(this).invoke(paid)
                // A refused payment stops here: there is no roll, and TokenRequiredHandler reacts
                // to false.
                if (paid) roll()
            }
        } else roll()
    }

    /**
     * Builds the card for prize: null when the set is unknown or has fewer than two symbols. A
     * pending card (an ad is due first) shows mixed rows and cannot be scratched.
     */
    fun createCardLayout(pending: Boolean): GameCard? {
        val card = CardRepository.getInstance().firstCard ?: return null
        val prize = prize ?: return null
        val symbols = card.symbolIds.distinct()
        val size = symbols.size
        // symbolGrid needs a second symbol to break up a uniform losing row; with only one symbol
        // it would find none and throw.
        if (size < 2 || activity == null) return null
        // For example, a width of 1080 gives a 486 px card, and with 3 symbols each cell is 162
        // px. Integer division can leave up to size - 1 px unused.
        val cardSize = (resources.displayMetrics.widthPixels * 0.45).toInt()
        val cellSize = cardSize / size
        val gameCard = GameCard(requireContext(), card.unlockCost)
        gameCard.layoutParams = RelativeLayout.LayoutParams(cardSize, cardSize).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
        gameCard.setBackgroundResource(R.drawable.rounded_rect_white)
        val grid = GridLayout(requireContext())
        grid.columnCount = size
        grid.rowCount = size
        // 0 means no winning row, since symbolGrid places one only for an id found in symbols.
        val winner = if (pending) 0 else prize.symbolId
        covered = size * size
        symbolGrid(symbols, winner).forEach { symbolId ->
            val cell = FrameLayout(requireContext())
            cell.layoutParams = GridLayout.LayoutParams().apply { width = cellSize; height = cellSize }
            val symbol = ImageView(requireContext())
            val name = card.symbols[symbolId]?.symbolImage ?: ""
            // An unknown name gives resource id 0, which leaves the cell without an image.
            symbol.setImageResource(resources.getIdentifier(name, "drawable", requireContext().packageName))
            cell.addView(symbol, FrameLayout.LayoutParams(cellSize, cellSize))
            val symbolName = TextView(requireContext())
            // scratch finds this label through the cover's parent by this id.
            symbolName.id = R.id.scratch_cell_symbol
            symbolName.text = card.symbols[symbolId]?.symbolName
            symbolName.setTextColor(Color.BLACK)
            symbolName.visibility = View.INVISIBLE
            cell.addView(symbolName, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
            val cover = View(requireContext())
            cover.id = R.id.scratch_cell
            cover.setBackgroundColor(Color.parseColor("#FFB0B4C0"))
            // A pending card gets no listener, so covered never reaches 0 and no play is reported.
            if (!pending) cover.setOnTouchListener(CellScratchListener(this))
            // The cover is 4 px smaller and centred, leaving a 2 px border round each cell.
            cell.addView(cover, FrameLayout.LayoutParams(cellSize - 4, cellSize - 4, Gravity.CENTER))
            grid.addView(cell)
        }
        gameCard.addView(grid)
        return gameCard
    }

    /** The symbols row by row: the winner, if any, fills one row; no other row is all one symbol. */
    private fun symbolGrid(symbols: List<Int>, winner: Int): List<Int> {
        val size = symbols.size
        // -1 when there is no winner, so no row is forced.
        val winningRow = if (winner in symbols) Random.nextInt(size) else -1
        return (0 until size).flatMap { row ->
            if (row == winningRow) List(size) { winner } else {
                val cells = MutableList(size) { symbols[Random.nextInt(size)] }
                // A row that came out uniform gets one random cell swapped for another symbol. For
                // example, with symbols [3, 5, 7] a row [5, 5, 5] may become [5, 3, 5].
                if (cells.distinct().size == 1) cells[Random.nextInt(size)] = symbols.first { it != cells[0] }
                cells
            }
        }
    }

    /** Lays a message over the card, e.g. while the card waits for an ad. */
    fun addMessageView(card: View, message: String) {
        val text = TextView(requireContext())
        text.id = R.id.scratch_card_message
        text.text = message
        text.setTextColor(Color.BLACK)
        text.gravity = Gravity.CENTER
        (card as ViewGroup).addView(text, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Opens one cell, showing its symbol and name; the last one ends the play. */
    fun scratch(cover: View) {
        // An already open cover is ignored, so a repeated touch never counts a cell twice.
        if (cover.visibility != View.VISIBLE) return
        cover.visibility = View.GONE
        (cover.parent as View).findViewById<View>(R.id.scratch_cell_symbol).visibility = View.VISIBLE
        Analytics.getInstance().playSound(context, "scratch")
        covered--
        if (covered == 0) finishPlay()
    }

    /**
     * Reports the play, which credits the win on the back-end (the tab bar follows with the
     * back-end's totals), and adds the win to the scratch screen's winnings labels.
     */
    private fun finishPlay() {
        val prize = prize ?: return
        val card = CardRepository.getInstance().firstCard ?: return
        // Reported for every play, win or loss, before the win checks below.
        PlayManager.getInstance().played(requireContext(), card.id, prize.prizeId, ShowResultAction(this))
        // A symbol id of 0 or a non-positive amount counts as a loss and leaves the labels alone.
        if (prize.symbolId == 0 || prize.prizeAmount <= 0) return
        val container = containerFragment ?: return
        // Only "TICKET" counts as tickets; any other type is added to tokens.
        if (prize.prizeType == "TICKET") container.ticketCount += prize.prizeAmount else container.tokenWinnings += prize.prizeAmount
        Analytics.getInstance().playSound(context, if (prize.prizeType == "TICKET") "win_ticket" else "win_token")
        UiRefreshAction(this).invoke()
    }

    /** Shows the scratch screen's winnings in its labels. */
    fun showWinnings() {
        val container = containerFragment ?: return
        GlobalScope.launch(Dispatchers.Main, block = TokensLabelUpdater(container))
        UpdateTicketsLabelCoroutine(container).invoke()
    }

    /** The card's view; position is the set's unlock cost in tokens. */
    @SuppressLint("ViewConstructor")
    class GameCard(context: Context, val position: Int) : FrameLayout(context)

    /**
     * The ad shown before a card when the back-end asks for one: the scratch screen's watch-ad
     * screen; once it is done, the back-end is told (play/adShown) and the callback runs.
     */
    inner class Overlay {
        fun setCallback(callback: () -> Unit) {
            val activity = activity as? MainActivity ?: return
            // Outside MainActivity no ad is shown and callback never runs.
            containerFragment?.showAd { PlayManager.getInstance().adShown(activity) { callback() } }
        }
    }

    /** Scratches a cell when the finger lifts. */
    private class CellScratchListener(private val fragment: ScratchCardFragment2) : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) fragment.scratch(view)
            // Consuming every event keeps ACTION_UP coming to this listener.
            return true
        }
    }
}
