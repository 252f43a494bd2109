package app.ui

import java.util.Timer

/** Schedules the restore error task one second after being invoked. */
class RestoreErrorCallback(account: UserProfileFragment) : (Boolean) -> Unit {

    val account = account

    override fun invoke(p1: Boolean) {
        val timer: Timer = Timer("restoreError", false)
        // The task runs once after 1000 ms, on a timer thread that is not a daemon.
        timer.schedule(RefreshTask2(account), 1000)
    }
}
