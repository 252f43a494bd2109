@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function2

/**
 * Continuation with an explicit [context] that invokes [block] with [receiver] on its first resumption.
 * The second resumption returns its result, and any later one throws.
 */
class ContextSuspendInvoker(
        completion: Continuation<Any?>,
        context: CoroutineContext,
        val block: Function2<Any?, Continuation<Any?>, Any?>,
        val receiver: Any?
) : ContinuationImpl(completion, context) {
    /**
     * Same three-state label as the context-free invoker: 0 runs the block, 1 returns the result,
     * later resumptions throw.
     */
    var label = 0

    /**
     * Identical to the context-free variant except that the base class receives the explicit
     * context alongside the completion.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                // Passing this continuation lets a suspended block resume here at label 1, where
                // its result is returned unchanged.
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
