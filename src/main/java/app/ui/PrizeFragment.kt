/*
 * Shows the claim details of a RewardInfo. onCreateView inflates the layout and, on large screens,
 * narrows the top frame. onResume then fills the URL, code and PIN rows from claim. The host must
 * set claim before the fragment resumes. A row whose value is empty is hidden entirely, and each
 * filled row gets its own touch listener on its button.
 */
package app.ui

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.contest.RewardInfo
import app.contest.ScreenLayout
import com.talletec.dailywinr.R

class PrizeFragment : androidx.fragment.app.Fragment() {
    companion object {
        const val INITIAL_FLAG = 0
    }

    /**
     * Read only in onResume, so setting it after the fragment has resumed does not refresh the
     * views until the next onResume.
     */
    var claim: RewardInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            getString("param1")
            getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_prize_codes, container, false)
        val screen = ScreenLayout.helper
        if (screen.isLargeScreen) {
            val displayMetrics = DisplayMetrics()
            // getMetrics fills displayMetrics in place. If activity is null, the metrics keep
            // their default zero width, so the frame width computed below is 0.
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val textFrame =
                view.findViewById<ConstraintLayout>(R.id.codes_top_frame)
            // The top frame takes 60% of the screen width, with its height left to its content.
            // For example, a 1600-pixel-wide display gives (1600 * 0.60).toInt() = 960 pixels.
            textFrame.layoutParams = FrameLayout.LayoutParams(
                (displayMetrics.widthPixels * 0.60).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        return view
    }

    /**
     * Views are filled in here, not in onCreateView, because claim may be set after the view is created;
     * nothing happens if claim is null or the view is null.
     */
    override fun onResume() {
        super.onResume()
        claim?.also { reward ->
            view?.also {
                claim = reward

                // requireView cannot fail here because the enclosing view?.also only runs when the
                // view exists.
                val urlLabel = requireView().findViewById(R.id.claim_url_label) as TextView
                val urlWell = requireView().findViewById(R.id.claim_url_background) as View
                val urlText = requireView().findViewById(R.id.claim_url_text) as TextView
                val copyUrl = requireView().findViewById(R.id.copy_url_button) as FrameLayout

                val codeLabel = requireView().findViewById(R.id.claim_code_label) as TextView
                val codeWell = requireView().findViewById(R.id.claim_code_background) as View
                val codeText = requireView().findViewById(R.id.claim_code_text) as TextView
                val copyCode = requireView().findViewById(R.id.copy_code_button) as FrameLayout

                val pinLabel = requireView().findViewById(R.id.claim_pin_label) as TextView
                val pinWell = requireView().findViewById(R.id.claim_pin_background) as View
                val pinText = requireView().findViewById(R.id.claim_pin_text) as TextView
                val showPin = requireView().findViewById(R.id.copy_pin_button) as FrameLayout

                // All three rows follow the same rule. A non-empty value is shown and its button
                // gets a listener. An empty value hides the label, background, text and button
                // together, so no blank row is left.
                if (reward.claimURL.isNotEmpty()) {
                    urlText.text = reward.claimURL
                    // Each listener gets this fragment and its button. The URL and PIN listeners
                    // also take 0 as a third argument.
                    copyUrl.setOnTouchListener(app.ui.PrizeTouchListener(this, copyUrl, 0))
                } else {
                    urlLabel.visibility = View.GONE
                    urlWell.visibility = View.GONE
                    urlText.visibility = View.GONE
                    copyUrl.visibility = View.GONE
                }

                if (reward.claimCode.isNotEmpty()) {
                    codeText.text = reward.claimCode
                    copyCode.setOnTouchListener(app.ui.CodeCopyListener(this, copyCode))
                } else {
                    codeLabel.visibility = View.GONE
                    codeWell.visibility = View.GONE
                    codeText.visibility = View.GONE
                    copyCode.visibility = View.GONE
                }

                if (reward.pin.isNotEmpty()) {
                    pinText.text = reward.pin
                    showPin.setOnTouchListener(
                        app.ui.PinCopyToggleListener(this, showPin, 0)
                    )
                } else {
                    pinLabel.visibility = View.GONE
                    pinWell.visibility = View.GONE
                    pinText.visibility = View.GONE
                    showPin.visibility = View.GONE
                }
            }
        }
    }

}
