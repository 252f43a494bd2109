/*
 * Flattens a throwable and its cause chain into a deque of entries, with the thrown exception
 * first and each cause after it. Each entry holds the exception's package, simple class name,
 * message and stack trace, and the deque is serialized under a values array. A set of
 * already-visited throwables ends the walk when a cause repeats, so a cyclic chain stops instead
 * of looping forever.
 */
package telemetry;

import android.util.Pair;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionChain implements JsonConvertible {

    public final Deque<ExceptionChain.ExceptionEntry> exceptions = new ArrayDeque<>();

    public ExceptionChain(Throwable throwable) {
        final HashSet<Throwable> circularityDetector = new HashSet<>();
        Throwable currentThrowable = throwable;
        // The walk stops on a null cause or one already seen; for example, A caused by B caused by
        // A yields two entries, A then B.
        while (currentThrowable != null && !circularityDetector.contains(currentThrowable)) {
            exceptions.add(new ExceptionEntry(currentThrowable));
            circularityDetector.add(currentThrowable);
            currentThrowable = currentThrowable.getCause();
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("values", SentryUtils.toJsonArray(exceptions));
    }

    public static class ExceptionEntry implements JsonConvertible {

        public final String module;
        public final String type;
        public final String value;
        public final Stacktrace stacktrace;

        public ExceptionEntry(Throwable throwable) {
            // The fully qualified class name is split on dots: java.lang.IllegalStateException
            // gives type IllegalStateException and module java.lang. A class with no package gives
            // an empty module, which toJson leaves out.
            String[] classFqnSplitted = throwable.getClass().getName().split("\\.");
            String getType = classFqnSplitted[classFqnSplitted.length - 1];
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < classFqnSplitted.length - 1; i++) {
                if (i > 0) {
                    builder.append('.');
                }
                builder.append(classFqnSplitted[i]);
            }
            String getModule = builder.toString();
            Pair<String, String> moduleType = new Pair<>(getModule, getType);
            module = moduleType.first;
            type = moduleType.second;
            value = throwable.getMessage();
            stacktrace = new Stacktrace(throwable);
        }

        @Override
        public JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject()
                    .put("type", type)
                    .put("value", value)
                    .put("stacktrace", stacktrace.toJson());
            if (!SentryUtils.isNullOrEmpty(module)) {
                json.put("module", module);
            }
            return json;
        }
    }

}
