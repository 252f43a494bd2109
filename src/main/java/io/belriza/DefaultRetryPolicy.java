/*
 * Classifies throwables for a caller and picks a wait time before the next attempt. Both methods
 * look first at the throwable's own type. When no case applies, they walk down the cause chain, so
 * a wrapped exception is judged by the first cause whose type they recognise.
 */
package io.belriza;

import java.util.Random;

import io.belriza.core.NetworkShutdownException;

import org.json.JSONException;

public class DefaultRetryPolicy implements ThrowableFilter {
  public static final ThrowableFilter INSTANCE = new DefaultRetryPolicy();

  @Override
  public boolean matches(Throwable throwable) {
    if (throwable instanceof HttpException) {
      int code = ((HttpException) throwable).statusCode;
      // Only 4xx codes match. A 5xx or any other code returns false here without looking at the
      // cause.
      return code >= 400 && code < 500;
    } else if (throwable instanceof NetworkShutdownException) {
      return true;
    } else if (throwable instanceof HttpRequestException) {
      return false;
    } else if (throwable instanceof JSONException) {
      return true;
    }
    // Reached only for unrecognised types. With no cause left, the answer is false.
    Throwable cause = throwable.getCause();
    if (cause != null) {
      return matches(cause);
    }
    return false;
  }

  @Override
  public double getBackoffSeconds(Throwable throwable) {
    if (throwable instanceof HttpException) {
      int code = ((HttpException) throwable).statusCode;
      if (code >= 500) {
        // For a 5xx code this is a random number of seconds in [0, 300), drawn in milliseconds.
        double randomMillis = new Random().nextDouble() * 5 * 60 * 1000; // up to 5 minutes
        return randomMillis / 1000;
      }
      // A status code below 500 gets no wait. For example, 404 gives 0.
      return 0;
    }
    Throwable cause = throwable.getCause();
    if (cause != null) {
      return getBackoffSeconds(cause);
    }
    return 0;
  }
}
