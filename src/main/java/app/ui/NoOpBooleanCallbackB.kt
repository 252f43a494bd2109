/*
 * Accepts a Boolean and does nothing with it; it is a placeholder callback.
 */
package app.ui

import kotlin.jvm.internal.Lambda

public object NoOpBooleanCallbackB : Lambda<Unit>(1), (Boolean) -> Unit {
    public override fun invoke(value: Boolean) {
    }
}
