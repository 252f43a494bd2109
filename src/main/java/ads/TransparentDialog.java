/*
 * Creates a dialog with the platform dialog theme, no title bar and a transparent window
 * background; show and cancel just delegate.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public final class TransparentDialog extends Dialog {

    public TransparentDialog(Context context) {
        super(context, android.R.style.Theme_Dialog);
        // Requested before any content is set, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public final void show() {
        super.show();
    }

    @Override
    public final void cancel() {
        super.cancel();
    }
}
