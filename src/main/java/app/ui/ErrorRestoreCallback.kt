/*
 * Ignores its Boolean argument; each invocation schedules a RefreshTask for the fragment one
 * second later.
 */
package app.ui

import java.util.Timer

class ErrorRestoreCallback(private val fragment: UserProfileFragment, ) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val errorResetTimer = Timer("restoreError", false)
        errorResetTimer.schedule(RefreshTask(fragment), 1_000L)
    }
}
