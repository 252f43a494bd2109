/*
 * Runnable that reloads the given wheel fragment's wheel on whatever thread runs it.
 */
package app.ui

class FragmentRefreshRunnable(val fragment: WheelFragment) : Runnable {
    override fun run() {
        fragment.reloadWheel()
    }
}
