/*
 * A zero-argument callback that reloads the given WheelFragment's wheel on every call.
 */
package app.ui

class DelegateAction(private val fragment: WheelFragment) :
    Function0<Unit?> {
    override fun invoke() {
        fragment.reloadWheel()
    }
}
