package app.common

import android.view.View
import app.ui.ContestWonFragment
import com.talletec.dailywinr.R

/**
 * Puts a won contest's page into the pending state once the claim comes back "PENDING": the claim
 * button and the country list go, and the "processing" message shows. Run on the UI thread.
 * kind is the shrinker's lambda-group number; 6, the pending state, is the only one used.
 */
class PendingRunnable(private val fragment: ContestWonFragment, private val kind: Int) : Runnable {
    override fun run() {
        // The claim answer can come after the page was left. With no view there is nothing to hide
        // or show, so the step is skipped.
        val view = fragment.view ?: return
        view.findViewById<View>(R.id.enter_contest_button).visibility = View.GONE
        view.findViewById<View>(R.id.country_input).visibility = View.GONE
        view.findViewById<View>(R.id.country_input_background).visibility = View.GONE
        view.findViewById<View>(R.id.contest_pending_message).visibility = View.VISIBLE
    }
}
