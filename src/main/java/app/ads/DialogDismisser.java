/*
 * Closes the dialog held by the controller's shared holder, if any, and clears that reference.
 */
package app.ads;

import android.app.AlertDialog;

public class DialogDismisser implements Runnable {

    @Override
    public void run() {
        AdDialogHolder holder = AdController.getInstance().getDialogHolder();
        AlertDialog dialog = holder.dialog;

        if (dialog != null) {
            dialog.dismiss();
            // Clearing it makes a second run do nothing.
            holder.dialog = null;
        }
    }
}
