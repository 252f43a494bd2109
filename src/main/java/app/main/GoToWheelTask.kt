package app.main

import app.ui.WheelFragment
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.util.TimerTask

/**
 * Timer task that leaves the loading screen for the wheel screen once the wheel promo's tap has
 * given the wheel time to load. Without a loaded wheel it goes back home instead.
 */
class GoToWheelTask(private val activity: MainActivity) : TimerTask() {
    override fun run() {
        // A TimerTask runs on the timer's thread, so fragment and view changes are posted to the
        // UI thread.
        activity.runOnUiThread {
            // False means the wheel has not loaded by now, so the user goes home instead of to an
            // empty wheel screen.
            if (!activity.hasPendingAction) {
                activity.showHome()
                return@runOnUiThread
            }
            val wheelFragment = WheelFragment()
            activity.contentFragment = wheelFragment
            activity.supportFragmentManager.beginTransaction().replace(R.id.content_root, wheelFragment).commit()
            // Titled as home's wheel section is, with the nav bar's back button.
            activity.navBar.configure("PAGE", activity.getString(R.string.header_row_title_wheel), activity.getString(R.string.header_row_subtitle_wheel))
        }
    }
}
