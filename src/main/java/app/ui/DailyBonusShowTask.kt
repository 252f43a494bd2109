package app.ui

import androidx.fragment.app.a_2
import com.talletec.dailywinr.R
import com.talletec.dailywinr.activities.MainActivity
import java.util.TimerTask

class DailyBonusShowTask(val host: DailyBonusFragment) : TimerTask() {
    override fun run() {
        // Casts l() without a null check; headerFragment must be non-null before anything is
        // shown.
        val activity = host.l() as MainActivity
        if (activity.headerFragment != null) {
            val dailyBonusFragment = a_2(activity.p())
            dailyBonusFragment.f(R.anim.fade_in, R.anim.fade_out)
            dailyBonusFragment.p(activity.headerFragment!!)
            dailyBonusFragment.i()
            // The modal lock is released before a queued request is served, so the pending menu
            // can open next.
            activity.modalLocked = false

            // A modal asked for while locked is replayed once here, and the flag is cleared first
            // so it is not replayed twice.
            if (activity.pendingModalRequest) {
                activity.pendingModalRequest = false
                activity.modalFragment = app.ui.MainMenuFragment()
                val mainMenuFragment = a_2(activity.p())
                mainMenuFragment.f(R.anim.fade_in, R.anim.fade_out)
                mainMenuFragment.b(R.id.main_activity_root, activity.modalFragment!!)
                mainMenuFragment.i()
                activity.modalShown = true
            }
        }
    }
}
