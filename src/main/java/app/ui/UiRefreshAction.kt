/*
 * Runs the owner's showWinnings on the activity's UI thread.
 */
package app.ui

class UiRefreshAction(val owner: ScratchCardFragment2) : () -> Unit {

    override fun invoke() {
        owner.requireActivity().runOnUiThread { owner.showWinnings() }
    }
}
