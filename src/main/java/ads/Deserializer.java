package ads;

import java.net.MalformedURLException;

/** Reads one value of type T from a JSON reader. */
public interface Deserializer<T> {
    /**
     * MalformedURLException lets readers of URL values fail with that type.
     */
    T read(JsonReader2 reader) throws JsonException, MalformedURLException;
}
