// Stand-in for the adjoe SDK (io.adjoe.sdk), which is not served: the HTTP client's response
// handler type, the one member the merged lambda actions.s_2 implements.
package io.adjoe.sdk;

import telemetry.Result;

/** The HTTP client. */
public class l0_2 {
    /** Turns a finished request's result into the callback's answer. */
    public interface a_2 {
        void b(Result response, w1_2 callback);
    }
}
