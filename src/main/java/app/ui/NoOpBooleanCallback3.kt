/*
 * Boolean callback that ignores its value, for callers needing no reaction.
 */
package app.ui

object NoOpBooleanCallback3 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
