/*
 * Does nothing when invoked, whatever Boolean value it receives.
 */
package app.ui

import kotlin.jvm.internal.Lambda

public object NoOpBooleanCallbackC : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
