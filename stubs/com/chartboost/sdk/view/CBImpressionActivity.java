// Stand-in for Chartboost's com.chartboost.sdk.view.CBImpressionActivity: the activity an ad is shown in (no content).
package com.chartboost.sdk.view;

import android.app.Activity;

public class CBImpressionActivity extends Activity {
}
