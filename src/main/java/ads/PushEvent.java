package ads;

import android.support.v4.media.a_2;

import codec.FieldWriter;
import util.HashUtil;

public final class PushEvent extends Constants<PushEvent, Object> {
    public static final FieldAdapter<PushEvent> ADAPTER = new Adapter();

    public final Long clickedTime;
    public final String messageId;
    public final Long receivedTime;

    public PushEvent(String messageId, Long receivedTime, Long clickedTime, ByteData unknownFields) {
        super(ADAPTER, unknownFields);
        this.messageId = messageId;
        this.receivedTime = receivedTime;
        this.clickedTime = clickedTime;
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

        // messageId and receivedTime are compared directly because decode never builds an event
        // with them null; clickedTime is optional.
        return unknownFields().equals(otherEvent.unknownFields()) && messageId.equals(otherEvent.messageId) && receivedTime.equals(otherEvent.receivedTime) && ProtoUtils.equals(clickedTime, otherEvent.clickedTime);
    }

    @Override
    public final int hashCode() {
        // Zero marks "not yet computed", so an event whose hash really is zero is recomputed on
        // every call.
        int hashCode = memoizedHashCode;

        if (hashCode == 0) {
            int result = unknownFields().hashCode() * 37;
            result = HashUtil.mixHash(messageId, result, 37);
            result = (receivedTime.hashCode() + result) * 37;
            hashCode = (clickedTime != null ? clickedTime.hashCode() : 0) + result;
            memoizedHashCode = hashCode;
        }

        return hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder builder = a_2.g(", id=");
        builder.append(messageId);
        builder.append(", received=").append(receivedTime);

        if (clickedTime != null) {
            builder.append(", clicked=").append(clickedTime);
        }

        // Replaces the leading ", " with "Push{", giving e.g. "Push{id=a, received=5}".
        return builder.replace(0, 2, "Push{").append('}').toString();
    }

    public static final class Adapter extends FieldAdapter<PushEvent> {
        public Adapter() {
            super(3, PushEvent.class);
        }

        @Override
        public final int encodedSize(PushEvent e) {
            // Must agree with encode byte for byte: field 3 is counted only when clickedTime is
            // present.
            return FieldAdapter.STRING.encodedSizeWithTag(1, e.messageId) + FieldAdapter.INT64.encodedSizeWithTag(2, e.receivedTime) + (e.clickedTime != null ? (FieldAdapter.INT64.encodedSizeWithTag(3, e.clickedTime)) : 0) + e.unknownFields().size();
        }

        @Override
        public final void encode(FieldWriter writer, PushEvent e) {
            FieldAdapter.STRING.encodeWithTag(writer, 1, e.messageId);
            FieldAdapter.INT64.encodeWithTag(writer, 2, e.receivedTime);

            if (e.clickedTime != null) {
                FieldAdapter.INT64.encodeWithTag(writer, 3, e.clickedTime);
            }

            // Unknown fields are written last, after the known tags.
            writer.writeBytes(e.unknownFields());
        }

        @Override
        public final PushEvent decode(FieldReader reader) {
            long token = reader.beginMessage();
            String messageId = null;
            Long receivedTime = null;
            Long clickedTime = null;
            DataBuffer unknownBuffer = null;
            FieldWriter unknownWriter = null;

            while (true) {
                int tag = reader.nextTag();

                if (tag == -1) {
                    break;
                }

                switch (tag) {
                    case 1:
                        messageId = FieldAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        receivedTime = FieldAdapter.INT64.decode(reader);
                        break;
                    case 3:
                        clickedTime = FieldAdapter.INT64.decode(reader);
                        break;
                    default:
                        // Unknown fields are copied into a side buffer so they survive re-encoding.
                        int lastTag = reader.lastTag;
                        Object value;

                        // The side buffer and its writer are created lazily, so messages with no
                        // unknown fields end up with EMPTY.
                        if (unknownBuffer == null) {
                            value = a_2.a(lastTag).decode(reader);
                            unknownBuffer = new DataBuffer();
                            unknownWriter = new FieldWriter(unknownBuffer);
                            a_2.a(lastTag).encodeWithTag(unknownWriter, tag, value);
                        } else {
                            value = a_2.a(lastTag).decode(reader);
                            a_2.a(lastTag).encodeWithTag(unknownWriter, tag, value);
                        }
                }
            }

            // Must run after the tag loop reports -1 so the reader leaves this message's bounds.
            reader.endMessage(token);

            if (messageId != null && receivedTime != null) {
                ByteData unknownFields;
                if (unknownBuffer != null) {
                    // Reads from a copy so the side buffer itself is not drained.
                    DataBuffer copy = unknownBuffer.copy();
                    unknownFields = new ByteData(copy.readByteArray(copy.size));
                } else {
                    unknownFields = ByteData.EMPTY;
                }
                return new PushEvent(messageId, receivedTime, clickedTime, unknownFields);
            }

            // Reached only when a required field is missing; checkRequired is expected to throw
            // naming "id" or "received".
            ProtoUtils.checkRequired(messageId, "id", receivedTime, "received");
            throw null;
        }
    }
}
