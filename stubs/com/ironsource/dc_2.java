// Stands in for an internal of the ironSource SDK (not served here), under the name the SDK ships
// it with: the controller that runs scripts in its web view. Only the member the app's merged
// lambda reads.
package com.ironsource;

import android.webkit.WebView;

public class dc_2 {
    public WebView c;
}
