/*
 * A Runnable that asks the given MainMenuFragment to refresh its views when run.
 */
package app.ui

class DelegateRunnable(private val fragment: MainMenuFragment) :
    Runnable {
    override fun run() {
        fragment.updateViews()
    }
}
