/*
 * Holds a view without stopping the garbage collector from reclaiming it.
 */
package app.ads2;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewWeakReference extends WeakReference<View> {

    public ViewWeakReference(View referent) {
        super(referent);
    }
}
