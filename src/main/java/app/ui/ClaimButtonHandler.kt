/*
 * Turns the answer to the claim prompt into a claim request. A true answer puts the claim button
 * into its waiting look, reads the prize id and the country picked in the spinner, and posts both
 * to contests/claim, with ClaimCallback passing the result on to ClaimPrizeCallback. A false
 * answer only clears the fragment's claiming flag.
 */
package app.ui

import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import app.contest.ClaimCallback
import app.contest.ContestRepository
import app.contest.AppState
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import db.ApiClient
import org.json.JSONObject

class ClaimButtonHandler(
    private val fragment: ContestWonFragment,
    private val countrySpinner: Spinner,
    private val activity: MainActivity
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            // The views are looked up on each call through requireView, so the handler must only
            // run while the fragment has a view.
            val buttonLayout = fragment.requireView().findViewById<FrameLayout>(R.id.enter_contest_button)
            val buttonText = fragment.requireView().findViewById<TextView>(R.id.full_button_text)
            buttonLayout.alpha = 0.5f
            buttonLayout.background = fragment.resources.getDrawable(R.drawable.rounded_rect_disabled)
            buttonText.text = fragment.resources.getString(R.string.please_wait)
            val contestRepository = ContestRepository.getInstance()
            val prizeId = fragment.contest!!.prizeId
            // The spinner shows region names; toCountryCode maps the chosen name to the code sent
            // as country_code.
            val selectedCode = AppState.getInstance().toCountryCode(countrySpinner.selectedItem.toString())
            val context = fragment.requireContext()
            val claimCallback = ClaimPrizeCallback(fragment, activity, buttonLayout, buttonText)
            // The repository-wide claiming flag is set before the request goes out, so a second
            // tap while a claim is in flight sends nothing.
            if (!contestRepository.claiming) {
                contestRepository.claiming = true
                val payload = JSONObject()
                payload.put("id", prizeId)
                payload.put("country_code", selectedCode)
                ApiClient.getInstance().request("contests/claim", context, payload, ClaimCallback(contestRepository, claimCallback))
            }
        } else {
            fragment.claiming = false
        }
    }
}
