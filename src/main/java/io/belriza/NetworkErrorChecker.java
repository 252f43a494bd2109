/*
 * Treats a throwable as retryable when its cause chain shows the network was unreachable, and
 * otherwise defers to the default retryable-error checker.
 */
package io.belriza;

import android.system.ErrnoException;
import android.system.OsConstants;

import java.net.ConnectException;
import java.net.UnknownHostException;

public class NetworkErrorChecker implements ThrowableFilter {
    public static final ThrowableFilter INSTANCE = new NetworkErrorChecker();

    @Override
    public boolean matches(Throwable e) {
        if (isNetworkUnreachable(e)) {
            return true;
        }
        return RetryableErrorChecker.DEFAULT.matches(e);
    }

    // Walks the cause chain looking for a connectivity failure
    public static boolean isNetworkUnreachable(Throwable e) {
        if (e == null) {
            return false;
        }
        // The search stops at the first ErrnoException: any errno other than ENETUNREACH returns
        // false without examining that exception's causes.
        if (e instanceof ErrnoException) {
            return ((ErrnoException) e).errno == OsConstants.ENETUNREACH;
        }
        if (e instanceof UnknownHostException) {
            return true;
        }
        if (e instanceof ConnectException) {
            return true;
        }
        return isNetworkUnreachable(e.getCause());
    }
}
