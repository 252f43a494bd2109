package ads;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * The metadata of an event. Its fields are read by no code here, so they travel as unknown
 * fields: decode keeps them and encode writes them back unchanged.
 */
public final class Meta extends Message<Meta, Meta.Builder> {
    public static final ProtoAdapter<Meta> ADAPTER = ProtoAdapter.newMessageAdapter(Meta.class);

    public Meta(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copies the unknown fields, so a rebuilt message keeps the data this class does not
        // model.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<Meta, Builder> {
        @Override
        public Meta build() {
            return new Meta(buildUnknownFields());
        }
    }
}
