package app.common

import app.contest.BonusResult
import app.ui.ActivityLaunchAction
import com.talletec.dailywinr.activities.MainActivity

/**
 * The answer to the doubler offer shown after a win (ShowResultAction): taking it plays a rewarded
 * ad once the pop-up has slid out, then credits the bonus (play/ad_bonus/credit); declining does
 * nothing.
 */
class BonusResultHandler(private val activity: MainActivity, private val bonus: BonusResult) : (Boolean) -> Unit {
    override fun invoke(accepted: Boolean) {
        if (accepted) activity.queueAfterModal(ActivityLaunchAction(bonus, activity))
    }
}
