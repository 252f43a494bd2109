// Stand-in for Chartboost's com.chartboost.sdk.events.ClickError: an error code.
package com.chartboost.sdk.events;

public class ClickError {
    public static final int URI_INVALID = 1;
    private final int code;

    public ClickError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
