/*
 * Takes a throwable's frames when built and writes them as a frames array. Each frame records its
 * module, function, file name and line number.
 */
package telemetry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A throwable's frames, outermost call first as the report format wants. */
public class Stacktrace implements JsonConvertible {
    public final StackTraceElement[] frames;

    public Stacktrace(Throwable throwable) {
        this.frames = throwable.getStackTrace();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONArray array = new JSONArray();
        // getStackTrace lists the innermost call first, so the loop walks backwards to put the
        // outermost call first. A three-frame trace is written as frames 2, 1, 0.
        for (int i = frames.length - 1; i >= 0; i--) {
            StackTraceElement frame = frames[i];
            array.put(new JSONObject().put("module", frame.getClassName()).put("function", frame.getMethodName())
                    .put("filename", frame.getFileName()).put("lineno", frame.getLineNumber()));
        }
        return new JSONObject().put("frames", array);
    }
}
