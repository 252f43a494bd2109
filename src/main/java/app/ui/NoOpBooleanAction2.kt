package app.ui

import app.functions.Callback

/**
 * Ignores the restart flag; used where a modal needs no follow-up.
 */
object NoOpBooleanAction2 : Callback<Boolean> {
    override fun invoke(restart: Boolean) {
    }
}
