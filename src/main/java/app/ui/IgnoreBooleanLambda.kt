/*
 * Function object taking a Boolean that ignores it and does nothing.
 */
package app.ui

object IgnoreBooleanLambda: (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
