package app.ui

import app.functions.Callback

/**
 * Callback<Boolean> that ignores its value, for callers that need a callback but no reaction.
 */
object NoOpBooleanCallback3 : Callback<Boolean> {
    override fun invoke(value: Boolean) {}
}
