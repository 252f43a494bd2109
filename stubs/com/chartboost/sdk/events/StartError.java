// Stand-in for Chartboost's com.chartboost.sdk.events.StartError: an error code.
package com.chartboost.sdk.events;

public class StartError {
    public static final int INTERNAL = 1;
    private final int code;

    public StartError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
