// Stands in for an internal of the ironSource SDK (not served here), under the name the SDK ships
// it with: the test suite's layout holder. Only the members the app's merged lambda reads.
package com.ironsource;

import android.view.View;
import android.view.ViewGroup;

public class qb_2 {
    public ViewGroup c;
    public View d;
}
