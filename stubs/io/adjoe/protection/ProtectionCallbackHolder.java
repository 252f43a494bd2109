// Stand-in for adjoe Protection (io.adjoe.protection), which is not served: only the members telemetry/ and dispatch/ call.
package io.adjoe.protection;

import tasks.Lifecycle;

/** Holds the callback a protection call reports to. */
public class ProtectionCallbackHolder implements Lifecycle {
    public ProtectionCallback callback;
}
