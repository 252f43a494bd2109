/*
 * Ignores the Boolean it is given, for callers that need some callback.
 */
package app.ui

import kotlin.jvm.internal.Lambda

object NoOpBooleanCallbackA : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
