package app.ui

import app.functions.Callback

/**
 * Callback that ignores its Boolean, for modals that need no follow-up.
 */
object NoOpBooleanAction : Callback<Boolean> {
    override fun invoke(value: Boolean) {
    }
}
