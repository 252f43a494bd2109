// Stands in for the ironSource SDK's test suite screen (not served here): only its container.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.view.ViewGroup;

public class TestSuiteActivity extends Activity {
    private ViewGroup container;

    public ViewGroup getContainer() {
        return container;
    }
}
