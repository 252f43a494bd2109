/*
 * Discards the Boolean argument; useful wherever a callback is required.
 */
package app.ui

import kotlin.jvm.internal.Lambda

object NoOpBooleanCallbackE : Lambda<Unit>(1), (Boolean) -> Unit {
    public override fun invoke(value: Boolean) {
    }
}
