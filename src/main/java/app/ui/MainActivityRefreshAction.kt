/*
 * Callback that returns the main activity to home; the flag is ignored.
 */
package app.ui

import com.talletec.dailywinr.activities.MainActivity

class MainActivityRefreshAction(val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(shouldRefresh: Boolean) {
        activity.showHome()
    }
}
