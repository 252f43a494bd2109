/*
 * A Wire protobuf message pairing a name with a 64-bit count; both fields are optional and may be
 * null. It provides a builder and equality over both fields plus any unknown fields.
 */
package ads;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/** One named count of a usage event. */
public final class Value extends Message<Value, Value.Builder> {
    public static final ProtoAdapter<Value> ADAPTER = ProtoAdapter.newMessageAdapter(Value.class);

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String name;

    /**
     * The boxed Long keeps an absent count as null, distinct from 0.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long value;

    public Value(String name, Long value) {
        // Starts with no unknown fields, which suits values built in code rather than decoded from
        // the wire.
        this(name, value, ByteString.EMPTY);
    }

    public Value(String name, Long value, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
        this.value = value;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.name = name;
        builder.value = value;
        // Keeping the unknown fields means a copy edited through the builder still re-encodes
        // them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Value)) return false;
        Value o = (Value) other;
        // Unknown fields are compared too; Internal.equals lets two null names or two null values
        // match.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(name, o.name) && Internal.equals(value, o.value);
    }

    @Override
    public int hashCode() {
        // With both fields null this is h*37*37, where h is the unknown fields' hash; each
        // non-null field adds its own hash at its step.
        return (unknownFields().hashCode() * 37 + (name != null ? name.hashCode() : 0)) * 37 + (value != null ? value.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<Value, Builder> {
        public String name;
        public Long value;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder value(Long value) {
            this.value = value;
            return this;
        }

        @Override
        public Value build() {
            // Builds with whatever unknown fields the builder collected, empty if none were added.
            return new Value(name, value, buildUnknownFields());
        }
    }
}
