/*
 * Reads JSON values into Java objects through helper methods, each of which casts this reader to
 * JsonTokenReader and works on its token stream. readAny inspects the next token and recurses
 * through readArray and readMap, so nested arrays and objects become LinkedLists and
 * LinkedHashMaps. readWith and readNullableString turn a JSON null into a Java null before
 * delegating. fromString fills the shared settings before it builds a reader. readUrl consults the
 * context map so that relative URLs can be resolved.
 */
package ads;

import g.JsonTokenType;
import r.Codes;

import java.io.Closeable;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class JsonReader2 implements Closeable {
  public abstract static class Settings {
    /**
     * A static setting shared by all readers. fromString assigns it only while it is still null,
     * so a value set earlier is kept.
     */
    public static Settings strictness;
  }

  /**
   * An optional lookup map. readUrl takes its "BASE_URI" entry, cast to URI, as the base for
   * resolving URLs.
   */
  public HashMap<String, Object> context;


  /**
   * An object is read between codes 3 and 4, one name and value per pair. A repeated name replaces
   * the earlier value in the map.
   */
  public final void readMapInto(Map map) {
    JsonTokenReader reader = (JsonTokenReader) this;
    reader.expect(3);
    while (reader.hasNext()) {
      map.put(reader.nextName(), readAny());
    }
    reader.expect(4);
  }

  /**
   * Array elements between codes 1 and 2 are each read by the given deserializer, which consumes
   * exactly one value from this reader.
   */
  public final <T> void readArrayInto(List<T> list, Deserializer<T> item) throws JsonException, MalformedURLException {
    JsonTokenReader reader = (JsonTokenReader) this;
    reader.expect(1);
    while (reader.hasNext()) {
      list.add(item.read(this));
    }
    reader.expect(2);
  }

  /**
   * Elements are kept in document order, and nested containers are read by readAny recursing back
   * here or into readMap.
   */
  public final <E> List<E> readArray() {
    LinkedList<E> list = new LinkedList<>();
    JsonTokenReader reader = (JsonTokenReader) this;
    reader.expect(1);
    while (reader.hasNext()) {
      list.add((E) readAny());
    }
    reader.expect(2);
    return list;
  }

  /**
   * LinkedHashMap keeps keys in the order they appear in the document.
   */
  public final Map<String, Object> readMap() {
    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
    readMapInto(map);
    return map;
  }

  /** Consumes a null token if one is next. */
  public final boolean tryReadNull() {
    JsonTokenReader reader = (JsonTokenReader) this;
    if (reader.peek() == 9) {
      reader.nextNull();
      return true;
    }
    return false;
  }

  public static JsonReader2 fromString(String data) {
    if (Settings.strictness == null) {
      Settings.strictness = JsonTokenReader.DEFAULT_SETTINGS;
    }
    return new JsonTokenReader(new StringReader(data));
  }

  public final <T> T readWith(Deserializer<T> parser) throws JsonException, MalformedURLException {
    // A JSON null yields null without calling the parser, so parsers only ever see a non-null
    // value.
    if (tryReadNull()) {
      return null;
    }
    return parser.read(this);
  }

  public final String readNullableString() {
    if (tryReadNull()) {
      return null;
    }
    return ((JsonTokenReader) this).nextString();
  }

  public final URL readUrl() throws JsonException, MalformedURLException {
    HashMap<String, Object> context = this.context;
    // With a base URI the string may be relative and is resolved against that base; a syntax error
    // is rethrown as JsonException. Without a base the string must already be an absolute URL, or
    // new URL throws MalformedURLException.
    URI base = context != null ? (URI) context.get("BASE_URI") : null;
    if (base != null) {
      try {
        URI relative = new URI(((JsonTokenReader) this).nextString());
        return base.resolve(relative).toURL();
      } catch (URISyntaxException e) {
        throw new JsonException(e);
      }
    }
    return new URL(((JsonTokenReader) this).nextString());
  }

  public final Object readAny() {
    JsonTokenReader reader = (JsonTokenReader) this;
    // Arrays and objects recurse, null is consumed and returned as null, and booleans are boxed.
    // Ordinal 6 text is wrapped in JsonLiteral while ordinal 5 is returned as a plain String. Any
    // other token throws.
    int token = reader.peek();
    // Dispatches on the ordinal of the next token.
    switch (Codes.tokenOrdinal(token)) {
      case 0:
        return readArray();
      case 2:
        return readMap();
      case 8:
        reader.nextNull();
        return null;
      case 7:
        return reader.nextBoolean();
      case 6:
        return new JsonLiteral(reader.nextString());
      case 5:
        return reader.nextString();
      default:
        throw new IllegalStateException("Expected a value but was ".concat(JsonTokenType.describe(token)));
    }
  }

}
