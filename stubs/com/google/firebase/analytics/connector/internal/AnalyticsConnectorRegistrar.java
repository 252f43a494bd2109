// Stand-in for Firebase Analytics' AnalyticsConnectorRegistrar, which is not served: only the member
// app.rewards.RewardUtils calls.
package com.google.firebase.analytics.connector.internal;

import app.components.ComponentRegistry;

public class AnalyticsConnectorRegistrar {
    /** Builds the analytics connector for the registry; there is no connector here. */
    public static Object _lambda$getComponents$0(ComponentRegistry registry) {
        return null;
    }
}
