package ads;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * The purchase an event reports. Its fields are read by no code here, so they travel as unknown
 * fields: decode keeps them and encode writes them back unchanged.
 */
public final class Purchase extends Message<Purchase, Purchase.Builder> {
    public static final ProtoAdapter<Purchase> ADAPTER = ProtoAdapter.newMessageAdapter(Purchase.class);

    public Purchase(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Carries the unknown fields over, so rebuilding keeps the data this class does not model.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<Purchase, Builder> {
        @Override
        public Purchase build() {
            return new Purchase(buildUnknownFields());
        }
    }
}
