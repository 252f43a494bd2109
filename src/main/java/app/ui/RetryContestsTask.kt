/*
 * Calls HomeFragment.loadContests on the given view with retry off, so no further retries follow.
 */
package app.ui

import android.view.View
import java.util.TimerTask

class RetryContestsTask(
    private val fragment: HomeFragment,
    private val view: View
) : TimerTask() {
    override fun run() {
        fragment.loadContests(view, false)
    }
}
