package app.ui

import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.util.TimerTask

class DailyBonusShowTask(val host: DailyBonusFragment) : TimerTask() {
    override fun run() {
        // Casts activity without a null check; headerFragment must be non-null before anything is
        // shown.
        val activity = host.activity as MainActivity
        if (activity.headerFragment != null) {
            val dailyBonusFragment = activity.supportFragmentManager.beginTransaction()
            dailyBonusFragment.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            dailyBonusFragment.remove(activity.headerFragment!!)
            dailyBonusFragment.commit()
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
        }
    }
}
