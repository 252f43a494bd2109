package app.ui

/**
 * Closes the "prize is processing" dialog of a claim; the pending state is already shown, so
 * there is nothing more to do.
 */
object ClaimPendingDialogCallback : (Boolean) -> Unit {
    /**
     * Ignores which button closed the dialog.
     */
    override fun invoke(p1: Boolean) {
        //no_op
    }
}
