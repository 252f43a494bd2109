/*
 * Outcome of an HTTP call: a status or internal error code, a body and an optional error.
 * isSuccess checks only the code, so 204 counts as success and 702 does not.
 */
package telemetry;

public class Result {
    public final int code;
    public final String body;
    public final HttpStatusException error;

    public Result(int code, String body, HttpStatusException errorResponse) {
        this.code = code;
        this.body = body;
        this.error = errorResponse;
    }

    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }

    @Override
    public String toString() {
        return "Result{" +
                "code=" + code +
                ", response='" + body + '\'' +
                ", errorResponse=" + error +
                ", headers=" + null +
                '}';
    }
}
