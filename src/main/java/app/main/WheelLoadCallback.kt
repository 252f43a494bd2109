package app.main

import app.contest.WheelData
import com.talletec.dailywinr.activities.MainActivity

/**
 * Told when the wheel the promo asked for has loaded; it marks the activity's pending wheel as
 * ready, so GoToWheelTask shows it.
 */
class WheelLoadCallback(private val activity: MainActivity) : (WheelData) -> Unit {
    /**
     * Only the flag is set. The loaded wheel data is not kept here.
     */
    override fun invoke(wheel: WheelData) {
        activity.hasPendingAction = true
    }
}
