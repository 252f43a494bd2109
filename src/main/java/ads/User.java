package ads;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * The user part of an event. Its fields are read by no code here, so they travel as unknown
 * fields: decode keeps them and encode writes them back unchanged.
 */
public final class User extends Message<User, User.Builder> {
    public static final ProtoAdapter<User> ADAPTER = ProtoAdapter.newMessageAdapter(User.class);

    public User(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Carries the unknown fields over, so rebuilding keeps the data this class does not model.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<User, Builder> {
        @Override
        public User build() {
            return new User(buildUnknownFields());
        }
    }
}
