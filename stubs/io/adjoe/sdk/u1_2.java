// Stand-in for the adjoe SDK (io.adjoe.sdk), which is not served: the error a back-end request
// ends with, as the merged lambda actions.s_2 throws it.
package io.adjoe.sdk;

/** A failed back-end request and its status code. */
public class u1_2 extends RuntimeException {
    public final int code;

    public u1_2(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public u1_2(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
