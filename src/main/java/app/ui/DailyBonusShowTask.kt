package app.ui

import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.util.TimerTask

class DailyBonusShowTask(val host: DailyBonusFragment) : TimerTask() {
    override fun run() {
        // Runs on a Timer thread, so the transactions go through the UI thread; nothing is shown
        // once the fragment has left its activity, or while dailyBonusFragment is null.
        val activity = host.activity as? MainActivity ?: return
        activity.runOnUiThread { if (activity.dailyBonusFragment != null) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            transaction.remove(activity.dailyBonusFragment!!)
            transaction.commit()
            // The modal lock is released before a queued request is served, so the pending menu
            // can open next.
            activity.modalLocked = false

            // A modal asked for while locked is replayed once here, and the flag is cleared first
            // so it is not replayed twice.
            if (activity.pendingModalRequest) {
                activity.pendingModalRequest = false
                // The modal asked for while locked waits in modalFragment with its content.
                if (activity.modalFragment == null) activity.modalFragment = app.ui.MainMenuFragment()
                val mainMenuFragment = activity.supportFragmentManager.beginTransaction()
                mainMenuFragment.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                mainMenuFragment.add(R.id.main_activity_root, activity.modalFragment!!, MainActivity.MODAL_TAG)
                mainMenuFragment.commit()
                activity.modalShown = true
            }
        } }
    }
}
