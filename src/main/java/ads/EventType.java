package ads;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/** The kind of an event. */
public enum EventType implements WireEnum {
    /**
     * The number, not the declaration order, is what gets encoded, so keep the numbers fixed when
     * adding constants.
     */
    APP(0),
    CUSTOM(1),
    USAGES(2);

    public static final ProtoAdapter<EventType> ADAPTER = ProtoAdapter.newEnumAdapter(EventType.class);

    private final int value;

    EventType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /** Used by the adapter to map a wire value back to its constant. */
    public static EventType fromValue(int value) {
        for (EventType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        // Null for any number without a constant, for example 3.
        return null;
    }
}
