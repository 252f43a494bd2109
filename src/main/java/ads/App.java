/*
 * An immutable protobuf message with four optional string fields and one optional int32 field, on
 * tags 1 to 5, that Wire serializes through the nested adapter. Decoding collects each field and
 * rebuilds any unrecognised tag into a byte string, which is kept with the message and written
 * back out after the known fields, so round trips keep data this class does not model. The Builder
 * and newBuilder copy values, including those unknown bytes, in both directions. Equality and the
 * cached hash cover the known fields and the unknown bytes.
 */
package ads;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.Buffer;
import okio.ByteString;

public final class App extends Message<App, App.Builder> {

  public final String pkgVer;

  public final Integer pkgRev;

  public final String dataVer;

  public final String installer;

  public final String store;

  /**
   * The adapter and the unknown bytes go to the Message base, which supplies unknownFields() for
   * encoding, equality and hashing.
   */
  public App(String pkgVer, Integer pkgRev, String dataVer, String installer, String store, ByteString unknownFields) {
    super(AppInfoAdapter, unknownFields);
    this.pkgVer = pkgVer;
    this.pkgRev = pkgRev;
    this.dataVer = dataVer;
    this.installer = installer;
    this.store = store;
  }

  public static final class Builder extends Message.Builder<App, Builder> {
    public String pkgVer;
    public Integer pkgRev;
    public String dataVer;
    public String installer;
    public String store;

    public Builder() {
    }

    public final App build() {
      // buildUnknownFields() carries over any unknown bytes added to the builder, for example by
      // newBuilder.
      return new App(pkgVer, pkgRev, dataVer, installer, store, buildUnknownFields());
    }
  }

  /**
   * The one adapter instance that every App passes to its base class and that callers use to
   * encode and decode.
   */
  public static final ProtoAdapter<App> AppInfoAdapter = new AppAdapter();

  public static final class AppAdapter extends ProtoAdapter<App> {
    public AppAdapter() {
      // LENGTH_DELIMITED is the wire type of an embedded message, so an App nested in another
      // message is written as a length-prefixed blob.
      super(FieldEncoding.LENGTH_DELIMITED, App.class);
    }

    @Override public int encodedSize(App value) {
      // Adds the tagged size of each non-null field, with null fields counting zero, then the raw
      // unknown bytes. For example, pkgVer "1.0" alone costs one key byte, one length byte and
      // three data bytes, 5 in total. This sum has to match what encode writes.
      return (value.pkgVer != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.pkgVer) : 0)
          + (value.pkgRev != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.pkgRev) : 0)
          + (value.dataVer != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.dataVer) : 0)
          + (value.installer != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.installer) : 0)
          + (value.store != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.store) : 0)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, App value) throws IOException {
      // Fields are written in tag order and skipped when null, mirroring encodedSize.
      if (value.pkgVer != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pkgVer);
      if (value.pkgRev != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.pkgRev);
      if (value.dataVer != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.dataVer);
      if (value.installer != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.installer);
      if (value.store != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.store);
      // Unknown fields are appended verbatim after the known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override public App decode(ProtoReader reader) throws IOException {
      // The token from beginMessage must be passed back to endMessage to close this nested read.
      long token = reader.beginMessage();
      // Unknown fields are re-encoded into this buffer as they are met.
      Buffer unknownFieldsBuffer = null;
      ProtoWriter unknownFieldsWriter = null;
      String pkgVer = null;
      Integer pkgRev = null;
      String dataVer = null;
      String installer = null;
      String store = null;
      // nextTag returns -1 at the end of this message's bytes. A repeated tag overwrites the
      // earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: pkgVer = ProtoAdapter.STRING.decode(reader); break;
          case 2: pkgRev = ProtoAdapter.INT32.decode(reader); break;
          case 3: dataVer = ProtoAdapter.STRING.decode(reader); break;
          case 4: installer = ProtoAdapter.STRING.decode(reader); break;
          case 5: store = ProtoAdapter.STRING.decode(reader); break;
          default: {
            // An unrecognised tag is decoded with the raw adapter for its wire type, then
            // re-encoded under the same tag so it can be written again unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = ((ProtoAdapter<Object>) fieldEncoding.rawProtoAdapter()).decode(reader);
            // The buffer and writer are created only at the first unknown tag, so messages with
            // none allocate nothing.
            if (unknownFieldsWriter == null) {
              unknownFieldsBuffer = new Buffer();
              unknownFieldsWriter = new ProtoWriter(unknownFieldsBuffer);
            }
            ((ProtoAdapter<Object>) fieldEncoding.rawProtoAdapter()).encodeWithTag(unknownFieldsWriter, tag, value);
          }
        }
      }
      reader.endMessage(token);
      ByteString unknownFields;
      if (unknownFieldsBuffer != null) {
        // The buffer's bytes are copied into an immutable ByteString. With no unknown tags the
        // result is the shared EMPTY value.
        Buffer copy = unknownFieldsBuffer.clone();
        byte[] bytes = copy.readByteArray(copy.size());
        unknownFields = ByteString.of(bytes);
      } else {
        unknownFields = ByteString.EMPTY;
      }
      return new App(pkgVer, pkgRev, dataVer, installer, store, unknownFields);
    }
  }

  /**
   * Copies every field and the unknown bytes, so build() on an unchanged builder gives an equal
   * App.
   */
  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.pkgVer = pkgVer;
    builder.pkgRev = pkgRev;
    builder.dataVer = dataVer;
    builder.installer = installer;
    builder.store = store;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof App)) return false;
    App o = (App) other;
    // Unknown bytes take part in equality, so two messages whose known fields match but whose
    // unknown bytes differ are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(pkgVer, o.pkgVer)
        && Internal.equals(pkgRev, o.pkgRev)
        && Internal.equals(dataVer, o.dataVer)
        && Internal.equals(installer, o.installer)
        && Internal.equals(store, o.store);
  }

  @Override public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. A hash
    // that really is 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (pkgVer != null ? pkgVer.hashCode() : 0);
      result = result * 37 + (pkgRev != null ? pkgRev.hashCode() : 0);
      result = result * 37 + (dataVer != null ? dataVer.hashCode() : 0);
      result = result * 37 + (installer != null ? installer.hashCode() : 0);
      result = result * 37 + (store != null ? store.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (pkgVer != null) builder.append(", pkgVer=").append(pkgVer);
    if (pkgRev != null) builder.append(", pkgRev=").append(pkgRev);
    if (dataVer != null) builder.append(", dataVer=").append(dataVer);
    if (installer != null) builder.append(", installer=").append(installer);
    if (store != null) builder.append(", store=").append(store);
    // Each present field is prefixed with ", ", and replacing the first two characters swaps the
    // leading separator for "App{". With every field null the builder is empty and the result is
    // "App{}".
    return builder.replace(0, 2, "App{").append('}').toString();
  }
}
