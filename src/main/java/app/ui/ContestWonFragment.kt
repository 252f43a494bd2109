/*
 * Shows a won contest and drives its claim. The view is built from the contest found by the
 * argument id, then takes one of three states. An unclaimed prize fetches the regions it can be
 * claimed in and fills a country spinner for the claim button. A claimed but pending prize shows
 * the pending message, and a claimed prize fetches its codes and shows them through showPrize.
 * ClaimButtonHandler and ClaimPrizeCallback read contest and write claiming and prize here.
 */
package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.cards.GiftCardView
import app.contest.ContestRepository
import app.contest.AppState
import app.contest.RegionsParser
import app.contest.RewardCallback
import app.contest.RewardInfo
import app.contest.ScratchState
import app.contest.ScreenLayout
import com.talletec.dailywinr.R
import db.ApiClient
import org.json.JSONObject

class ContestWonFragment : Fragment() {
    /**
     * Taken from the contest_id argument; Bundle.getInt gives 0 when the key is absent, and the
     * field stays null only when there are no arguments.
     */
    var contestId: Int? = null
    var contest: ScratchState? = null

    @JvmField
    var savedElevation = 0f

    @JvmField
    var claiming = false
    /**
     * Holds a country name, not a code: it is filled by toCountryName and looked up in regionNames
     * to preselect the spinner.
     */
    var countryCode: String = ""
    var regionNames: List<String> = listOf()
    /**
     * Set from the claimed_codes response or an approved claim; showPrize returns at once while it
     * is null.
     */
    var prize: RewardInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            contestId = it.getInt("contest_id")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val id = contestId
        if (id != null) {
            // The cache is tried first, and contests only when the cache has no entry for the id.
            contest = ContestRepository.getInstance().let { it.cache[id] ?: it.contests[id] }
        }
        if (contest == null) {
            Log.i("NO CONTEST", contestId.toString())
            return null
        }
        val view = inflater.inflate(R.layout.fragment_contest_won, container, false)
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)

        val contentFrame = view.findViewById<LinearLayout>(R.id.content_frame)

        // Add the won gift card
        val wonLayout = view.findViewById<FrameLayout>(R.id.contest_gift_card)
        val padding = resources.getDimension(R.dimen.layout_side_padding).toInt()
        // Four side paddings are taken off the screen width. For example, a 1080 px screen with a
        // 16 px padding gives a 1016 px card.
        val width = metrics.widthPixels - padding * 4
        val giftCardView = GiftCardView(requireContext(), contest!!,  width, true)
        wonLayout.addView(giftCardView)

        // Show the won message with the formatted prize and the contest's prize name
        val wonMessage = view.findViewById<TextView>(R.id.contest_won_message)
        val formattedPrize = ScreenLayout.helper.formatPrice(contest!!.prizeValue, contest!!.prizeCurrency)
        val wonText = resources.getString(R.string.contest_won_message)
        wonMessage.text = "$wonText $formattedPrize ${contest!!.prizeName}!"

        // Show share fragment
        if (childFragmentManager.findFragmentById(R.id.share_container) == null) {
            childFragmentManager.beginTransaction().add(R.id.share_container, ShareFragment()).commit()
        }

        val pendingMessage = view.findViewById<View>(R.id.contest_pending_message)
        pendingMessage.visibility = View.GONE

        // Setup claim button
        val claimButton = view.findViewById<FrameLayout>(R.id.enter_contest_button)
        claimButton.visibility = View.GONE
        claimButton.setOnTouchListener(ButtonTouchListener2(claimButton, this, view, 0))

        if (!contest!!.claimed) {
            ContestRepository.getInstance()
            val payload = JSONObject()
            payload.put("code_type", contest!!.rewardType)
            payload.put("amount", contest!!.prizeAmount)
            payload.put("prize_id", contest!!.prizeId)
            // The API client calls back off the main thread; the views are changed on it (view.post).
            ApiClient.getInstance().request(
                "contests/card_regions",
                requireContext(),
                payload,
                RegionsParser { userCountry, regions -> view.post {
                    countryCode = AppState.getInstance().toCountryName(userCountry)
                    val fullNames: MutableList<String> = ArrayList<String>()
                    // Each returned code is matched to the first AppState region with that
                    // region_code_a2 and replaced by its region_name. Codes with no match are
                    // dropped, so ["US", "ZZ"] with only US known yields one name.
                    for (code in regions) {
                        for (region in AppState.getInstance().regions) {
                            if (region["region_code_a2"] == code) {
                                fullNames.add(region["region_name"]!!)
                                break
                            }
                        }
                    }
                    regionNames = fullNames
                    claimButton.visibility = View.VISIBLE
                    if (regionNames.isNotEmpty()) {
                        val countrySpinner = view.findViewById<Spinner>(R.id.country_input)
                        val countryBackground =
                            view.findViewById<View?>(R.id.country_input_background)
                        countrySpinner.visibility = View.VISIBLE
                        countryBackground.visibility = View.VISIBLE
                        val countryAdapter = ArrayAdapter<String>(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item, regionNames.toTypedArray()
                        )
                        countrySpinner.setAdapter(countryAdapter)
                        if (countryCode.isNotEmpty()) {
                            AppState.getInstance()
                            val idx = regionNames.indexOf(countryCode)
                            // A country not in the list falls back to the first region; e.g.
                            // regionNames [Canada, France] with countryCode France selects index
                            // 1.
                            countrySpinner.setSelection(if (idx < 0) 0 else idx)
                        }

                        // Hide country spinner when there is only one region
                        if (regionNames.size == 1) {
                            countrySpinner.visibility = View.GONE
                            countryBackground.visibility = View.GONE
                        }
                    }
                } })
        } else if (contest!!.pending) {
            val spinner = view.findViewById<Spinner>(R.id.country_input)
            val spinnerBackground = view.findViewById<View?>(R.id.country_input_background)
            spinner.visibility = View.GONE
            spinnerBackground.visibility = View.GONE
            claimButton.visibility = View.GONE
            pendingMessage.visibility = View.VISIBLE
        } else {
            ContestRepository.getInstance()
            val payload = JSONObject()
            payload.put("id", contest!!.prizeId)
            // For an already claimed prize the codes are fetched again; on failure prize stays
            // null and nothing more is shown.
            ApiClient.getInstance().request(
                "contests/claimed_codes",
                requireContext(),
                payload,
                RewardCallback { success, claim ->
                    if (success) {
                        prize = claim
                        // prize is assigned on the callback thread, but showPrize touches views,
                        // so it is posted to the view's thread.
                        view.post { showPrize() }
                    }
                })
        }

        return view
    }

    /**
     * Replaces the claim controls with the prize: the spinner, its background and the claim button
     * are hidden, the prize container is shown, and a new PrizeFragment carrying prize is added to
     * it. It calls requireView, so it must run while the view exists.
     */
    fun showPrize() {
        if (prize == null) return
        val spinner = requireView().findViewById<Spinner>(R.id.country_input)
        val spinnerBackground = requireView().findViewById<View?>(R.id.country_input_background)
        spinner.visibility = View.GONE
        spinnerBackground.visibility = View.GONE
        requireView().findViewById<FrameLayout?>(R.id.enter_contest_button).visibility = View.GONE

        val prizeContainer = requireView().findViewById<FrameLayout?>(R.id.prize_container)
        prizeContainer.visibility = View.VISIBLE

        val prizeFragment = PrizeFragment()
        prizeFragment.claim = prize
        childFragmentManager.beginTransaction().add(R.id.prize_container, prizeFragment).commit()
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
