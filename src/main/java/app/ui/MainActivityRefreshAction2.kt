package app.ui

import app.functions.Callback
import com.talletec.dailywinr.activities.MainActivity

class MainActivityRefreshAction2(val activity: MainActivity) : Callback<Boolean> {
    /**
     * Always returns to home, whatever the restart flag says.
     */
    override fun invoke(restart: Boolean) {
        activity.showHome()
    }
}
