/*
 * A Wire protobuf message with three optional fields, any of which may be null, plus a builder for
 * copying and editing. Unknown fields picked up during decoding are kept, carried through the
 * builder, and included in equals and hashCode.
 */
package ads;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/** The event sent before this one: its type, name and category. */
public final class PrevEvent extends Message<PrevEvent, PrevEvent.Builder> {
    public static final ProtoAdapter<PrevEvent> ADAPTER = ProtoAdapter.newMessageAdapter(PrevEvent.class);

    /**
     * Tag numbers define the wire format, so changing one stops existing encoded data from
     * decoding into this field.
     */
    @WireField(tag = 1, adapter = "ads.EventType#ADAPTER")
    public final EventType type;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String name;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String category;

    public PrevEvent(EventType type, String name, String category, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = type;
        this.name = name;
        this.category = category;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.type = type;
        builder.name = name;
        builder.category = category;
        // Copying the unknown fields lets a message rebuilt from its builder still encode
        // everything it was decoded with.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PrevEvent)) return false;
        PrevEvent o = (PrevEvent) other;
        // Unknown fields take part in equality, so two messages with equal fields but different
        // extra bytes are not equal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(type, o.type)
                && Internal.equals(name, o.name) && Internal.equals(category, o.category);
    }

    @Override
    public int hashCode() {
        // Folds with multiplier 37 starting from the unknown fields' hash, counting a null field
        // as 0, which keeps it consistent with equals; with all three fields null it is
        // h*37*37*37.
        return ((unknownFields().hashCode() * 37 + (type != null ? type.hashCode() : 0)) * 37
                + (name != null ? name.hashCode() : 0)) * 37 + (category != null ? category.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<PrevEvent, Builder> {
        public EventType type;
        public String name;
        public String category;

        public Builder type(EventType type) {
            this.type = type;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder category(String category) {
            this.category = category;
            return this;
        }

        @Override
        public PrevEvent build() {
            // Passes in the builder's accumulated unknown fields, empty unless some were added.
            return new PrevEvent(type, name, category, buildUnknownFields());
        }
    }
}
