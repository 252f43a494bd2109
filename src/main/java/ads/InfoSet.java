/*
 * Bundles a DeviceInfo, an App and a User into one Wire protobuf message at tags 1, 2 and 3, each
 * nested length-delimited and null when absent, with unrecognised input kept as unknown bytes.
 * Adapter hands each part to that type's own adapter, so nested sizes and encodings come from
 * DeviceInfo.ADAPTER, App.AppInfoAdapter and User.ADAPTER. Equality, hashing and toString cover
 * all three parts plus the unknown bytes.
 */
package ads;

import java.io.EOFException;
import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import okio.Buffer;
import okio.ByteString;

public final class InfoSet extends Message<InfoSet, InfoSet.Builder> {
    /**
     * Assigned at class initialisation; every instance passes it to Message so Wire serialises
     * InfoSet through Adapter.
     */
    public static final ProtoAdapter<InfoSet> ADAPTER = new Adapter();
    public final App apps;
    public final DeviceInfo info;
    public final User user;

    /**
     * Shorthand for a message with no unknown fields.
     */
    public InfoSet(DeviceInfo info, App app, User user) {
        this(info, app, user, ByteString.EMPTY);
    }

    public InfoSet(DeviceInfo info, App app, User user, ByteString byteString) {
        super(ADAPTER, byteString);
        this.info = info;
        this.apps = app;
        this.user = user;
    }

    /**
     * Copies all three parts and the unknown fields, so newBuilder().build() gives a message equal
     * to this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.info = info;
        builder.apps = apps;
        builder.user = user;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<InfoSet, Builder> {
        public DeviceInfo info;
        public App apps;
        public User user;

        @Override
        public InfoSet build() {
            return new InfoSet(info, apps, user, buildUnknownFields());
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InfoSet)) {
            return false;
        }
        InfoSet infoSet = (InfoSet) obj;
        // Parts are compared with their own equals through Internal.equals, so two InfoSets
        // holding equal but distinct DeviceInfo objects still match; null equals only null.
        return unknownFields().equals(infoSet.unknownFields()) && Internal.equals(this.info, infoSet.info) && Internal.equals(this.apps, infoSet.apps) && Internal.equals(this.user, infoSet.user);
    }

    public final int hashCode() {
        // Cached the same way as in DeviceInfo, with 0 meaning not computed; the value is ((u*37 +
        // i)*37 + a)*37 + s from the unknown-fields hash and each part's hash, a null part
        // counting 0.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = (((((unknownFields().hashCode() * 37) + (this.info != null ? this.info.hashCode() : 0)) * 37) + (this.apps != null ? this.apps.hashCode() : 0)) * 37) + (this.user != null ? this.user.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public final String toString() {
        // Each present part adds ", name=", and replacing the first two characters yields
        // InfoSet{info=...}, or InfoSet{} when all three are null; the App part prints under the
        // label app.
        StringBuilder stringBuilder = new StringBuilder();
        if (this.info != null) {
            stringBuilder.append(", info=").append(this.info);
        }
        if (this.apps != null) {
            stringBuilder.append(", app=").append(this.apps);
        }
        if (this.user != null) {
            stringBuilder.append(", user=").append(this.user);
        }
        return stringBuilder.replace(0, 2, "InfoSet{").append('}').toString();
    }

    public static final class Adapter extends ProtoAdapter {
        public Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, InfoSet.class);
        }

        /**
         * Must match encode byte for byte; each nested part costs its tag, a length varint and
         * that part's own encodedSize, which for DeviceInfo already includes its unknown bytes.
         */
        public int encodedSize(Object value) {
            int userSize = 0;
            InfoSet infoSet = (InfoSet) value;
            int size = (infoSet.info != null ? DeviceInfo.ADAPTER.encodedSizeWithTag(1, infoSet.info) : 0) + (infoSet.apps != null ? App.AppInfoAdapter.encodedSizeWithTag(2, infoSet.apps) : 0);
            if (infoSet.user != null) {
                userSize = User.ADAPTER.encodedSizeWithTag(3, infoSet.user);
            }
            return (size + userSize) + infoSet.unknownFields().size();
        }

        /**
         * Writes parts in tag order, then appends the stored unknown bytes verbatim.
         */
        public void encode(ProtoWriter protoWriter, Object value) throws IOException {
            InfoSet infoSet = (InfoSet) value;
            if (infoSet.info != null) {
                DeviceInfo.ADAPTER.encodeWithTag(protoWriter, 1, infoSet.info);
            }
            if (infoSet.apps != null) {
                App.AppInfoAdapter.encodeWithTag(protoWriter, 2, infoSet.apps);
            }
            if (infoSet.user != null) {
                User.ADAPTER.encodeWithTag(protoWriter, 3, infoSet.user);
            }
            protoWriter.writeBytes(infoSet.unknownFields());
        }

        /**
         * Each known tag is decoded by its part's adapter and a repeated tag keeps the last value
         * read; any other tag is re-encoded into a buffer created only when first needed.
         */
        public Object decode(ProtoReader protoReader) throws IOException {
            Buffer buffer = null;
            ProtoWriter protoWriter = null;
            long token = protoReader.beginMessage();
            DeviceInfo deviceInfo = null;
            App app = null;
            User user = null;
            while (true) {
                int tag = protoReader.nextTag();
                if (tag == -1) {
                    break;
                } else if (tag == 1) {
                    deviceInfo = DeviceInfo.ADAPTER.decode(protoReader);
                } else if (tag == 2) {
                    app = App.AppInfoAdapter.decode(protoReader);
                } else if (tag == 3) {
                    user = User.ADAPTER.decode(protoReader);
                } else {
                    // Unknown tags are kept as raw unknown fields.
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    Object value = ((ProtoAdapter<Object>) fieldEncoding.rawProtoAdapter()).decode(protoReader);
                    if (protoWriter == null) {
                        buffer = new Buffer();
                        protoWriter = new ProtoWriter(buffer);
                    }
                    try {
                        ((ProtoAdapter<Object>) fieldEncoding.rawProtoAdapter()).encodeWithTag(protoWriter, tag, value);
                    } catch (IOException e) {
                        // Writing to an in-memory Buffer is not expected to throw, hence the
                        // AssertionError.
                        throw new AssertionError();
                    }
                }
            }
            protoReader.endMessage(token);
            ByteString unknownFields;
            if (buffer != null) {
                // Reading exactly size() bytes from a clone cannot hit end of input; with no
                // unknown tags the message keeps ByteString.EMPTY.
                Buffer unknownBuffer = buffer.clone();
                byte[] bytes;
                try {
                    bytes = unknownBuffer.readByteArray(unknownBuffer.size());
                } catch (EOFException e) {
                    throw new AssertionError(e);
                }
                unknownFields = ByteString.of(bytes);
            } else {
                unknownFields = ByteString.EMPTY;
            }
            return new InfoSet(deviceInfo, app, user, unknownFields);
        }
    }
}
