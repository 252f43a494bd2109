package app.ui

/**
 * Closes the dialog of a failed claim; the claim button is already restored, so the user may try
 * again.
 */
object ClaimErrorDialogCallback : (Boolean) -> Unit {
    /**
     * The result does not matter; both buttons end the same way.
     */
    override fun invoke(p1: Boolean) {
        //no_op
    }
}
