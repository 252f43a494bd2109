// Stand-in for the adjoe SDK (io.adjoe.sdk), which is not served: only the members telemetry/ calls.
package io.adjoe.sdk;

/** The SDK class whose name error reports carry as their logger. */
public class PrizeFragment {
}
