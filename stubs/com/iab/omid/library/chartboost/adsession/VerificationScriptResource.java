// Stand-in for the IAB Open Measurement SDK (Chartboost build, not served here): a verification script the session loads.
package com.iab.omid.library.chartboost.adsession;

public final class VerificationScriptResource {
}
