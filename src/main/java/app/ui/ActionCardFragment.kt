package app.ui

import androidx.fragment.app.Fragment

/**
 * A card that acts once when tapped. ButtonTouchListener (type 0) presses it: it keeps the card's
 * elevation here while the card is held, tells tapListener of the tap, then calls onCardTapped,
 * which takes the card away.
 */
open class ActionCardFragment : Fragment() {

    /** The card's elevation before the press, restored on release. */
    var cardElevation: Float = 0f

    /** Told true when the card is tapped. */
    var tapListener: ((Boolean) -> Unit)? = null

    /** Removes the card once its action has been taken. */
    fun onCardTapped() {
        // isAdded guards a repeat tap or a tap after removal, when parentFragmentManager would
        // throw.
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commit()
    }
}
