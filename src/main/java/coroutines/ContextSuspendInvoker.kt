package coroutines

import bc.d_2
import bc.f_2
import dc.c_2
import app.tapjoy.x
import app.functions.p_2

/**
 * Continuation with an explicit [context] that invokes [block] with [receiver] on its first resumption.
 * The second resumption returns its result, and any later one throws.
 */
class ContextSuspendInvoker(
        completion: d_2,
        context: f_2,
        val block: p_2,
        val receiver: Any?
) : c_2(completion, context) {
    /**
     * Same three-state label as the context-free invoker: 0 runs the block, 1 returns the result,
     * later resumptions throw.
     */
    var label = 0

    /**
     * Identical to the context-free variant except that the base class receives the explicit
     * context alongside the completion.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                x.t(result)
                // Passing this continuation lets a suspended block resume here at label 1, where
                // its result is returned unchanged.
                return block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                x.t(result)
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
