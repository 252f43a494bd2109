package app.measurement

/** Builds a fresh value each time it is asked. */
interface DeleteConfirmAction {
    /**
     * Each call must give a new object, never a shared one.
     */
    fun construct(): Any
}
