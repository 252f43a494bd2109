/*
 * Wraps wheelFragment.loadWheelData(wheelView) as a no-argument callback.
 */
package app.ui

import android.view.View

class ShowViewAction(
        private val wheelFragment: WheelFragment,
        private val wheelView: View
) : () -> Unit {
    override fun invoke() {
        wheelFragment.loadWheelData(wheelView)
    }
}
