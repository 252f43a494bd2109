/*
 * Dialog panel that shows up to five lines of text from its arguments, with the second drawn in a
 * two-color gradient and a ticket icon shown by a flag. When the action text occurs inside text
 * four, that line is replaced by three views: the text before it, the action text underlined and
 * touchable, and the text after it. On large screens text three is hidden and joined onto the
 * start of text four.
 */
package app.ui

import android.annotation.SuppressLint
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.contest.MessageAction
import app.contest.ScreenLayout
import com.talletec.dailywinr.R

class MessagePanelFragment : DialogFragment() {

    companion object {
        const val NO_ARG_ID = 0
    }

    private var showTicketIcon = false
    /**
     * Each text, like actionText, stays "" when the arguments are missing or lack its key. It is
     * read once in onCreate, before the view is built.
     */
    private var textOne = ""
    private var textTwo = ""
    private var textThree = ""
    private var textFour = ""
    private var textFive = ""
    private var actionText = ""
    @JvmField var onPanelAction: ((MessageAction) -> Unit)? = null
    /**
     * Filled in onCreateView with exactly three entries: the text before the action, the action
     * text and the text after. It stays empty when no split applies.
     */
    private val panelParts: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments

        bundle?.apply {
            val id = getInt("id")
            val bonusType = getString("bonus_type", "")
            textOne = getString("text_one", "")
            textTwo = getString("text_two", "")
            textThree = getString("text_three", "")
            textFour = getString("text_four", "")
            textFive = getString("text_five", "")
            actionText = getString("action_text", "")
            val ticketAmount = getInt("ticket_amount", 0)
            showTicketIcon = getBoolean("show_ticket_icon", false)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_message_panel, container, false)

        // Split text four around the action text so the action can be shown as its own part
        if (actionText.isNotEmpty() && textFour.isNotEmpty()) {
            if (textFour.contains(actionText)) {
                // For example, text four "Tap here to claim" with action text "here" becomes "Tap
                // || to claim". That splits into "Tap " and " to claim", giving the parts "Tap ",
                // "here" and " to claim". Only the first two pieces are kept, so text after a
                // second match is not shown.
                val parts = textFour.replace(actionText, "||").split("||")
                if (parts.size >= 2) {
                    panelParts.add(parts[0])
                    panelParts.add(actionText)
                    panelParts.add(parts[1])
                }
            }
        }

        val textOneView = rootView.findViewById<TextView>(R.id.text_one)
        val textTwoView = rootView.findViewById<TextView>(R.id.text_two)
        val textThreeView = rootView.findViewById<TextView>(R.id.text_three)
        val textFourView = rootView.findViewById<TextView>(R.id.text_four)
        val textFiveView = rootView.findViewById<TextView>(R.id.text_five)

        val textFourSpOne = rootView.findViewById<TextView>(R.id.text_four_sp_one)
        val textFourSpTwo = rootView.findViewById<TextView>(R.id.text_four_sp_two)
        val textFourSpThree = rootView.findViewById<TextView>(R.id.text_four_sp_three)

        val closeButton = rootView.findViewById<ImageView>(R.id.close_button)

        val ticketIcon = rootView.findViewById<ImageView>(R.id.ticket_icon)
        if (showTicketIcon) {
            ticketIcon.visibility = View.VISIBLE
        } else {
            ticketIcon.visibility = View.GONE
        }

        // The listener gets the button, the root view, this fragment and a number.
        val closeButtonListener = ButtonTouchListener(closeButton, rootView, this, 2)
        closeButton.setOnTouchListener(closeButtonListener)

        textOneView.text = textOne

        val color1 = resources.getColor(R.color.panel_text_grad_one,null)
        val color2 = resources.getColor(R.color.panel_text_grad_two,null)
        // The gradient runs from the top-left to a point set by the measured width of text two and
        // its text size, so it spans the text diagonally. CLAMP keeps the end colors past those
        // bounds.
        val textWidthText2 = textTwoView.paint.measureText(textTwo).toFloat()
        val textHeightText2 = textTwoView.textSize
        val shader = LinearGradient(0f, 0f, textWidthText2, textHeightText2, color1, color2, Shader.TileMode.CLAMP)
        textTwoView.text = textTwo
        textTwoView.paint.shader = shader

        textThreeView.text = textThree
        textFourView.text = textFour
        textFiveView.text = textFive

        // Non-empty parts mean the split succeeded, so the three piece views take the place of the
        // single text four view.
        if (panelParts.size > 0) {
            textFourView.visibility = View.GONE

            textFourSpOne.visibility = View.VISIBLE
            textFourSpTwo.visibility = View.VISIBLE
            textFourSpThree.visibility = View.VISIBLE

            textFourSpOne.text = panelParts[0]
            textFourSpTwo.text = panelParts[1]
            textFourSpThree.text = panelParts[2]

            textFourSpTwo.setTextColor(resources.getColor(R.color.primary,null))
            textFourSpTwo.paintFlags = textFourSpTwo.paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)

            val textFourSpTwoListener = MultiTouchListener(textFourSpTwo, rootView, this, 0)
            textFourSpTwo.setOnTouchListener(textFourSpTwoListener)
        }

        // For example, text three "Win" and first piece "Tap " give "Win Tap ". The prefix goes to
        // whichever view shows the start of text four.
        if (ScreenLayout.isLargeScreen) {
            rootView.findViewById<View>(R.id.tablet_spacer).visibility = View.VISIBLE
            textThreeView.visibility = View.GONE

            if (panelParts.size > 0) {
                textFourSpOne.text = "$textThree ${textFourSpOne.text}"
            } else {
                textFourView.text = "$textThree ${textFourView.text}"
            }
        }

        return rootView
    }

}
