// Stand-in for adjoe's io.adjoe.sdk.AdjoeActivity, the offerwall screen: empty; it reports the
// offerwall opened, closes itself and reports it closed.
package io.adjoe.sdk;

import android.app.Activity;
import android.os.Bundle;

public class AdjoeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Adjoe.offerwallListener != null) Adjoe.offerwallListener.onOfferwallOpened("offerwall");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Adjoe.offerwallListener != null) Adjoe.offerwallListener.onOfferwallClosed("offerwall");
    }
}
