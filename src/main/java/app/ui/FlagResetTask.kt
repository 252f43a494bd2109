package app.ui

import java.util.TimerTask

/** unfreezes the labels when run */
class FlagResetTask(private val owner: TabBarUIFragment) : TimerTask() {
    override fun run() {
        // Runs on the Timer thread, not the main thread.
        owner.labelsFrozen = false
    }
}
