// Stand-in for Chartboost's com.chartboost.sdk.events.CacheError: an error code.
package com.chartboost.sdk.events;

public class CacheError {
    public static final int NO_AD_FOUND = 1;
    private final int code;

    public CacheError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
