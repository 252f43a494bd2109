/*
 * Opens the bonus screen after a bonus request. Given success and a BonusResult while the owner
 * fragment sits in a MainActivity, it creates an AdBonusFragment, stores it in the activity's
 * adBonusFragment, fills it from the result and adds it over main_activity_root with fade
 * animations; any other combination does nothing.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.common.BonusResultHandler
import app.contest.BonusResult
import com.talletec.dailywinr.activities.MainActivity

class ShowResultAction(val owner: ScratchCardFragment2) : (Boolean, BonusResult?) -> Unit {

    override fun invoke(success: Boolean, bonus: BonusResult?) {
        val currentActivity = this.owner.activity

        if (success && bonus != null && currentActivity != null && currentActivity is MainActivity) {
            val activity = currentActivity

            val bonusFragment = AdBonusFragment().also { activity.adBonusFragment = it }

            val fragmentManager: FragmentManager = activity.supportFragmentManager
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()

            if (bonus.prizeType == "TICKET") {
                bonusFragment.isTickets = true
            }

            // bonusCount starts at half of prizeAmount and pendingCount at all of it.
            bonusFragment.bonusCount = bonus.prizeAmount / 2
            bonusFragment.pendingCount = bonus.prizeAmount
            bonusFragment.onResult = BonusResultHandler(activity, bonus)

            transaction.setCustomAnimations(com.talletec.dailywinr.R.anim.fade_in,
                com.talletec.dailywinr.R.anim.fade_out)
            // add, not replace, so the bonus screen layers over what main_activity_root already
            // holds.
            transaction.add(com.talletec.dailywinr.R.id.main_activity_root, bonusFragment)
            transaction.commit()
        }
    }
}
