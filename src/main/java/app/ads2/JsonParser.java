/*
 * Turns a String into a JSONObject, for use as a one-argument function.
 */
package app.ads2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class JsonParser extends Lambda implements Function1 {
    public static final JsonParser INSTANCE = new JsonParser();

    @Override
    public Object invoke(Object o) {
        // Every failure propagates unchanged: a null input fails the parameter check, a non-String
        // fails the cast, and malformed text throws JSONException without being wrapped.
        try {
            String str = (String) o;
            Intrinsics.checkNotNullParameter(str, "it");
            return new JSONObject(str);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public JsonParser() {
        super(1);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast never runs a check. The original Throwable is thrown as
        // is, even when it is a checked exception.
        throw (T) thrown;
    }
}
