package engine;

import java.io.Serializable;

/** A {@link MemoizedValue} for wrapped values that are Serializable. */
public class SerializableMemoizedValue extends MemoizedValue implements Serializable {
    /**
     * Adds only the Serializable marker; caching behaves as in MemoizedValue.
     */
    public SerializableMemoizedValue(LazyValue delegate) {
        super(delegate);
    }
}
