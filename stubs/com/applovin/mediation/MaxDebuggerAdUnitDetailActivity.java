// Stand-in for AppLovin MAX's com.applovin.mediation.MaxDebuggerAdUnitDetailActivity: the mediation
// debugger's ad-unit screen; empty here.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitDetailActivity extends Activity {
}
