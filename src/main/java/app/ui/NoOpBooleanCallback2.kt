/*
 * A Boolean callback singleton that ignores its argument and does nothing.
 */
package app.ui

object NoOpBooleanCallback2 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
