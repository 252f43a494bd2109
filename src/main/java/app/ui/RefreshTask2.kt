/*
 * A TimerTask that calls the fragment's promptRestore when its timer fires.
 */
package app.ui

import java.util.TimerTask

class RefreshTask2(contestFragment: UserProfileFragment) : TimerTask() {
    private val contestFragment = contestFragment
    override fun run() {
        contestFragment.promptRestore()
    }

}
