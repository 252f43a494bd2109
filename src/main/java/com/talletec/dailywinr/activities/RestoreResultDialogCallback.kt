/*
 * The dialog callback for the restore result; invoking it has no effect.
 */
package com.talletec.dailywinr.activities

object RestoreResultDialogCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {}
}
