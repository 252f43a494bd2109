/*
 * Exception that carries an integer status code and an optional error body.
 */
package telemetry;

import androidx.annotation.NonNull;

public class HttpStatusException extends Exception {
  public final int statusCode;
  public String errorBody;

  public HttpStatusException(String message, int statusCode) {
    super(message);
    this.statusCode = statusCode;
  }

  public HttpStatusException(String message, Throwable cause, int statusCode) {
    super(message, cause);
    this.statusCode = statusCode;
  }

  public HttpStatusException(Throwable cause) {
    super(cause);
    // A cause-only construction sets the fixed code -998 and leaves errorBody null.
    this.statusCode = -998;
  }

  public HttpStatusException(String message, String errorBody, int statusCode) {
    super(message);
    this.statusCode = statusCode;
    this.errorBody = errorBody;
  }

  @NonNull
  @Override
  public String toString() {
    // With code 404, no body and message "x", this yields HttpStatusException{code=404,
    // errorBody='null'}'telemetry.HttpStatusException: x.
    final StringBuilder sb = new StringBuilder("HttpStatusException{");
    sb.append("code=").append(this.statusCode);
    sb.append(", errorBody='").append(this.errorBody).append('\'');
    sb.append('}').append('\'');
    sb.append(super.toString());
    return sb.toString();
  }
}
