// Stand-in for adjoe Protection (io.adjoe.protection), which is not served: only the members telemetry/ and dispatch/ call.
package io.adjoe.protection;

/** Told when a protection call fails. */
public interface ProtectionCallback {
    void onError(Exception error);
}
