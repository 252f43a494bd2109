/*
 * Applies a claim result to the won-contest screen. An approved success drops the contest from the
 * repository and shows the prize. Any other outcome shows a modal, chosen by showModal first and
 * then by a PENDING status, and clears the fragment's claiming flag. In every case the claim
 * button gets back its green, claimable look.
 */
package app.ui

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import app.common.PendingRunnable
import app.contest.ContestRepository
import app.contest.RewardInfo
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity

class ClaimPrizeCallback(
    private val fragment: ContestWonFragment,
    private val activity: MainActivity,
    private val buttonLayout: FrameLayout,
    private val buttonText: TextView
) : (Boolean, String, Boolean, RewardInfo) -> Unit {
    override fun invoke(success: Boolean, message: String, showModal: Boolean, prize: RewardInfo) {
        // The API client calls back off the main thread; the views are changed on it.
        if (Looper.myLooper() != Looper.getMainLooper()) { buttonLayout.post { invoke(success, message, showModal, prize) }; return }
        var msg = message
        if (success && prize.status == "APPROVED") {
            // The contest is dropped from the repository by its id once the prize is approved,
            // so it is not offered for claiming again.
            ContestRepository.getInstance().removeContest(fragment.contest!!.id)
            fragment.prize = prize
            fragment.showPrize()
        }
        // This is the exact complement of the check above, so each result takes one of the two
        // paths. For example, success true with status PENDING and showModal false lands in the
        // pending branch.
        if (!success || prize.status != "APPROVED") {
            when {
                showModal -> activity.showModal(5, "Claim Prize", msg, ResendEmailCallback(fragment, activity))
                prize.status == "PENDING" -> {
                    ContestRepository.getInstance().removeContest(fragment.contest!!.id)
                    if (fragment.view != null && fragment.activity != null) {
                        fragment.requireActivity().runOnUiThread(PendingRunnable(fragment, 6))
                    }
                    activity.showModal(2, "Claim Prize", "Your prize is now processing and will be available shortly.", ClaimPendingDialogCallback)
                }
                else -> {
                    if (msg.isEmpty()) {
                        msg = fragment.resources.getString(R.string.generic_error)
                    }
                    activity.showModal(2, "Claim Prize", msg, ClaimErrorDialogCallback)
                }
            }
            fragment.claiming = false
        }
        buttonLayout.alpha = 1.0f
        buttonLayout.background = fragment.resources.getDrawable(R.drawable.rounded_rect_green)
        buttonText.text = fragment.resources.getString(R.string.contest_claim_label)
    }
}
