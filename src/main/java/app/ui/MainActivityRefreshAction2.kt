/*
 * Callback that ignores its flag and always returns the activity to the home screen.
 */
package app.ui

import com.talletec.dailywinr.activities.MainActivity

class MainActivityRefreshAction2(val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(restart: Boolean) {
        activity.showHome()
    }
}
