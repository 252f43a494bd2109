/*
 * Invoking it with either Boolean value has no effect at all.
 */
package app.ui

import kotlin.jvm.internal.Lambda

object NoOpBooleanCallbackD : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
