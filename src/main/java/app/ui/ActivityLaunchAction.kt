/*
 * Credits a bonus by its key when invoked as a no-argument callback, passing BonusGrantFunction
 * along; a null config makes the call do nothing.
 */
package app.ui

import app.contest.BonusResult
import app.contest.PlayManager
import com.talletec.dailywinr.activities.MainActivity

class ActivityLaunchAction(private val config: BonusResult?, private val activity: MainActivity) : () -> Unit {

    public override fun invoke() {
        config?.let {
            PlayManager.getInstance().creditBonus(it.bonusKey, activity, BonusGrantFunction)
        }
    }

}
