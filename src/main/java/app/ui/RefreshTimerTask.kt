package app.ui

import java.util.TimerTask

class RefreshTimerTask(val host: RefreshableFragment) : TimerTask() {
    override fun run() {
        // Only posts the reload while l() is non-null, so a detached fragment is skipped.
        if (host.l() != null) {
            host.b0().runOnUiThread(FragmentRefreshRunnable(host))
        }
    }
}
