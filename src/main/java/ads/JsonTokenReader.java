/*
 * Adapts android.util.JsonReader to JsonReader2's int-coded token interface, with each method
 * delegating one call and rethrowing IOException as UncheckedIOException. Callers walk a document
 * with peek and hasNext, consume structure with expect, and take values with the next methods, in
 * the order the underlying reader's state demands. Calls out of order fail inside the platform
 * reader, and that failure surfaces through the same unchecked path.
 */
package ads;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;

/**
 * The SDK's JSON reader over the platform's streaming reader. Tokens are int codes from 1:
 * BEGIN_ARRAY 1, END_ARRAY 2, BEGIN_OBJECT 3, END_OBJECT 4, NAME 5, STRING 6, NUMBER 7,
 * BOOLEAN 8, NULL 9, END_DOCUMENT 10. Read errors surface unchecked.
 */
public class JsonTokenReader extends JsonReader2 {
    public static final JsonReader2.Settings DEFAULT_SETTINGS = new JsonReader2.Settings() {
    };

    private final JsonReader reader;

    public JsonTokenReader(Reader in) {
        this.reader = new JsonReader(in);
        // Lenient mode lets the platform reader accept non-strict JSON such as unquoted names,
        // single-quoted strings and comments.
        this.reader.setLenient(true);
    }

    /** Consumes the token with the given code: 1 [, 2 ], 3 {, 4 }. */
    public void expect(int token) {
        try {
            switch (token) {
                case 1: reader.beginArray(); break;
                case 2: reader.endArray(); break;
                case 3: reader.beginObject(); break;
                case 4: reader.endObject(); break;
                // Codes other than 1 to 4 are not structural tokens, so they are rejected before
                // the reader is touched and its position stays unchanged.
                default: throw new IllegalArgumentException("token " + token);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int peek() {
        try {
            // The code is the JsonToken ordinal plus one, which matches the table above: NULL has
            // ordinal 8 and so yields 9.
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean isNull() {
        // This only peeks, so a caller that finds null must still call nextNull to move past it.
        return peek() == 9;
    }

    public <T> T read(Deserializer<T> parser) throws JsonException, MalformedURLException {
        // Hands the deserializer to readWith; JsonException and MalformedURLException propagate as
        // checked exceptions, unlike this class's own read errors.
        return readWith(parser);
    }

    public boolean hasNext() {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String nextName() {
        try {
            return reader.nextName();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String nextString() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean nextBoolean() {
        try {
            return reader.nextBoolean();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int nextInt() {
        try {
            // The platform reader throws NumberFormatException when the number is not integral or
            // does not fit in an int.
            return reader.nextInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public double nextDouble() {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void nextNull() {
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void skipValue() {
        try {
            // Skipping an array or object consumes the whole nested value, not just its opening
            // token.
            reader.skipValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() throws IOException {
        // close is the only method here that keeps IOException checked.
        reader.close();
    }
}
