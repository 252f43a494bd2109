/*
 * Defines a Wire protobuf message for a push notification: a required message id (tag 1, string),
 * a required received time (tag 2, int64) and an optional clicked time (tag 3, int64). The nested
 * Adapter sizes, writes and reads the wire form. Builder and newBuilder let callers copy an event
 * and change its fields. Unrecognised tags are kept as unknownFields on decode and written back on
 * encode, so a round trip through this class preserves them.
 */
package ads;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import okio.Buffer;
import okio.ByteString;

import java.io.IOException;

public final class PushEvent extends Message<PushEvent, PushEvent.Builder> {
    /**
     * Shared adapter handed to every instance through the Message constructor.
     */
    public static final ProtoAdapter<PushEvent> ADAPTER = new Adapter();

    public final Long clickedTime;
    public final String messageId;
    public final Long receivedTime;

    /**
     * Takes the field values as given; the required-field check happens only in decode.
     */
    public PushEvent(String messageId, Long receivedTime, Long clickedTime, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.messageId = messageId;
        this.receivedTime = receivedTime;
        this.clickedTime = clickedTime;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.messageId = messageId;
        builder.receivedTime = receivedTime;
        builder.clickedTime = clickedTime;
        // Carries unknown fields over so a rebuilt event still re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<PushEvent, Builder> {
        public String messageId;
        public Long receivedTime;
        public Long clickedTime;

        @Override
        public PushEvent build() {
            return new PushEvent(messageId, receivedTime, clickedTime, buildUnknownFields());
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof PushEvent)) {
            return false;
        }

        PushEvent otherEvent = (PushEvent) other;

        // clickedTime is compared through Internal.equals so that a null on either side is
        // handled, since it alone may be absent.
        return unknownFields().equals(otherEvent.unknownFields()) && messageId.equals(otherEvent.messageId) && receivedTime.equals(otherEvent.receivedTime) && Internal.equals(clickedTime, otherEvent.clickedTime);
    }

    @Override
    public final int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed,
        // so a hash that really sums to 0 is recomputed on each call.
        int hashCode = this.hashCode;

        if (hashCode == 0) {
            int result = unknownFields().hashCode() * 37;
            result = (messageId.hashCode() + result) * 37;
            result = (receivedTime.hashCode() + result) * 37;
            hashCode = (clickedTime != null ? clickedTime.hashCode() : 0) + result;
            this.hashCode = hashCode;
        }

        return hashCode;
    }

    @Override
    public final String toString() {
        // Each field is appended with a leading comma, then the first two characters are swapped
        // for the prefix; e.g. id m1, received 10, no click gives Push{id=m1, received=10}.
        StringBuilder builder = new StringBuilder(", id=");
        builder.append(messageId);
        builder.append(", received=").append(receivedTime);

        if (clickedTime != null) {
            builder.append(", clicked=").append(clickedTime);
        }

        return builder.replace(0, 2, "Push{").append('}').toString();
    }

    public static final class Adapter extends ProtoAdapter<PushEvent> {
        public Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, PushEvent.class);
        }

        @Override
        public final int encodedSize(PushEvent e) {
            // Tags 1 and 2 are always counted; tag 3 adds bytes only when a clicked time is set,
            // and the raw unknown-field bytes are added as is.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, e.messageId) + ProtoAdapter.INT64.encodedSizeWithTag(2, e.receivedTime) + (e.clickedTime != null ? (ProtoAdapter.INT64.encodedSizeWithTag(3, e.clickedTime)) : 0) + e.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, PushEvent e) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, e.messageId);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, e.receivedTime);

            if (e.clickedTime != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 3, e.clickedTime);
            }

            // Unknown fields go last, after the known tags.
            writer.writeBytes(e.unknownFields());
        }

        @Override
        public final PushEvent decode(ProtoReader reader) throws IOException {
            long token = reader.beginMessage();
            String messageId = null;
            Long receivedTime = null;
            Long clickedTime = null;
            Buffer unknownBuffer = null;
            ProtoWriter unknownWriter = null;

            while (true) {
                int tag = reader.nextTag();

                // nextTag returns -1 once the message's bytes are exhausted.
                if (tag == -1) {
                    break;
                }

                switch (tag) {
                    case 1:
                        messageId = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        receivedTime = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 3:
                        clickedTime = ProtoAdapter.INT64.decode(reader);
                        break;
                    default:
                        // Unknown fields are copied into a side buffer so they survive re-encoding.
                        FieldEncoding lastTag = reader.peekFieldEncoding();
                        Object value;

                        // The side buffer and its writer are created only on the first unknown
                        // tag, so messages without unknown fields allocate nothing extra.
                        if (unknownBuffer == null) {
                            value = ((ProtoAdapter<Object>) lastTag.rawProtoAdapter()).decode(reader);
                            unknownBuffer = new Buffer();
                            unknownWriter = new ProtoWriter(unknownBuffer);
                            ((ProtoAdapter<Object>) lastTag.rawProtoAdapter()).encodeWithTag(unknownWriter, tag, value);
                        } else {
                            value = ((ProtoAdapter<Object>) lastTag.rawProtoAdapter()).decode(reader);
                            ((ProtoAdapter<Object>) lastTag.rawProtoAdapter()).encodeWithTag(unknownWriter, tag, value);
                        }
                }
            }

            reader.endMessage(token);

            // Both required fields must have appeared; otherwise missingRequiredFields names
            // whichever of id and received is null in the thrown exception.
            if (messageId != null && receivedTime != null) {
                ByteString unknownFields;
                if (unknownBuffer != null) {
                    // Reading from a clone leaves the side buffer itself untouched.
                    Buffer copy = unknownBuffer.clone();
                    unknownFields = ByteString.of(copy.readByteArray(copy.size()));
                } else {
                    unknownFields = ByteString.EMPTY;
                }
                return new PushEvent(messageId, receivedTime, clickedTime, unknownFields);
            }

            throw Internal.missingRequiredFields(messageId, "id", receivedTime, "received");
        }
    }
}
