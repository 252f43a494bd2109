/*
 * A Boolean callback that ignores its argument, with one shared INSTANCE to reuse.
 */
package app.ui

class BooleanNoOp : Function1<Boolean, Unit?> {
    override fun invoke(p1: Boolean) {
    }

    companion object {
        @JvmField
        val INSTANCE = BooleanNoOp()
    }
}
