package app.ads;

import android.app.AlertDialog;

/** The ad SDK's open dialog, if any. */
public class AdDialogHolder {
    /**
     * Null until a dialog is set.
     */
    public AlertDialog dialog;
}
