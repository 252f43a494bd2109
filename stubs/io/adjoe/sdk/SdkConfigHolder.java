// Stand-in for the adjoe SDK (io.adjoe.sdk), which is not served: only the members telemetry/ calls.
package io.adjoe.sdk;

import telemetry.ConstantValueHandler;
import telemetry.GenericConfiguration;

/** The SDK's device state together with its stored settings. */
public class SdkConfigHolder extends ConstantValueHandler {
    public final GenericConfiguration config = new GenericConfiguration();
}
