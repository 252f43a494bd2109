package app.common

import app.contest.BonusResult
import app.ui.MoreTokensFragment
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity

/**
 * Runs when the "Bonus!" pop-up of a win (ShowResultAction) is closed, whatever its button
 * reports: it offers the doubler in the more-tokens pop-up, whose video credits the bonus through
 * ActivityLaunchAction (play/ad_bonus/credit).
 */
class BonusResultHandler(private val activity: MainActivity, private val bonus: BonusResult) : (Boolean) -> Unit {
    /**
     * The button's result is ignored, so the doubler offer opens whether the pop-up was confirmed
     * or not. The fragment transaction goes through runOnUiThread because the caller's thread is
     * not known here.
     */
    override fun invoke(result: Boolean) {
        activity.runOnUiThread {
            val offer = MoreTokensFragment()
            offer.bonusState = bonus
            activity.moreTokensFragment = offer
            activity.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .add(R.id.main_activity_root, offer).commit()
        }
    }
}
