/*
 * Boolean callback that does nothing, for modals whose result needs no handling.
 */
package app.ui

object NoOpBooleanAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
