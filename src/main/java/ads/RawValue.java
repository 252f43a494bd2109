/*
 * Holds a string that write emits verbatim to a Writer, with no escaping. Equality, the hash and
 * toString are all based on that string alone.
 */
package ads;

import java.io.IOException;
import java.io.Writer;

public final class RawValue implements WriterCallback {

  public final String value;

  public RawValue(String value) {
    this.value = value;
  }

  @Override
  public final void write(Writer writer) throws IOException {
    writer.write(value);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o instanceof RawValue) {
      RawValue that = (RawValue) o;
      return value.equals(that.value);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return value.hashCode();
  }

  @Override public final String toString() {
    return value;
  }

}
