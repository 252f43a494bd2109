/*
 * An action that, when invoked, makes MainActivity run checkPlayDialog.
 */
package com.talletec.dailywinr.activities

class ActivityCallAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.checkPlayDialog()
    }
}
