// Stand-in for Chartboost's com.chartboost.sdk.events.ShowError: an error code.
package com.chartboost.sdk.events;

public class ShowError {
    public static final int NO_CACHED_AD = 1;
    private final int code;

    public ShowError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
