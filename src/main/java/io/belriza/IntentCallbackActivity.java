/*
 * Logs the data URI of the intent that resumes the activity and of each new intent delivered to
 * it.
 */
package io.belriza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

public class IntentCallbackActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DebugLogger logger = new DebugLogger();
        // Expects a data URI; for an intent without one, getData() returns null and this line
        // throws.
        logger.info("With new intent " + intent.getData().toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLogger logger = new DebugLogger();
        logger.info("Started from intent " + this.getIntent().getData().toString());
    }
}
