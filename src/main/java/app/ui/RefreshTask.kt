/*
 * Calls the host's promptRestore each time its Timer fires, on that Timer's thread.
 */
package app.ui

import java.util.TimerTask

class RefreshTask(val host: UserProfileFragment): TimerTask() {
    public override fun run() {
        host.promptRestore()
    }
}
