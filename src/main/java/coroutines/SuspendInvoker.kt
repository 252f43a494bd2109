@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.jvm.functions.Function2

/**
 * Continuation that invokes [block] with [receiver] on its first resumption.
 * The second resumption returns its result, and any later one throws.
 */
class SuspendInvoker(
        completion: Continuation<Any?>,
        val block: Function2<Any?, Continuation<Any?>, Any?>,
        val receiver: Any?) : RestrictedContinuationImpl(completion) {
    /**
     * Tracks which resumption is next: 0 runs the block, 1 returns the result, anything higher
     * means the continuation already finished.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                // The incoming result is passed to getOrThrow before use; the label is advanced first, so
                // a throw here still counts as this step.
                result.getOrThrow()
                // The block receives this continuation, so if it suspends, its later resumption
                // comes back here with label 1.
                return block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
