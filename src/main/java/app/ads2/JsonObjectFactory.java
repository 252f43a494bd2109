/*
 * Singleton function reference to the JSONObject(String) constructor that parses its string
 * argument into a new JSONObject on each call.
 */
package app.ads2;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class JsonObjectFactory extends FunctionReferenceImpl implements Function1 {
    public static final JsonObjectFactory INSTANCE = new JsonObjectFactory();

    public JsonObjectFactory() {
        super(1, JSONObject.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String str = (String) obj;
            return new JSONObject(str);
        } catch (Throwable thrown) {
            // A JSONException from parsing, though checked, leaves invoke unwrapped without being
            // declared; a non-String argument throws ClassCastException the same way.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
