package app.ui

import java.util.TimerTask

class RefreshTimerTask(val host: WheelFragment) : TimerTask() {
    override fun run() {
        // Only posts the reload while activity is non-null, so a detached fragment is skipped.
        if (host.activity != null) {
            host.requireActivity().runOnUiThread(FragmentRefreshRunnable(host))
        }
    }
}
