/*
 * Callback that takes a Boolean and ignores it, for results needing no handling.
 */
package app.ui

import kotlin.Function1

object NoOpBooleanAction2 : Function1<Boolean, Unit> {
    override fun invoke(restart: Boolean) {
    }
}
