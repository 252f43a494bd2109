package engine;

import java.io.Serializable;

/**
 * Computes the wrapped value once and then returns it. It is Serializable so that a
 * {@link SerializableMemoizedValue} is written and read back with its wrapped value and what that
 * computed.
 */
public class MemoizedValue implements LazyValue, Serializable {
    private final LazyValue delegate;
    private volatile boolean done;
    private Object value;

    public MemoizedValue(LazyValue delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    value = delegate.get();
                    done = true;
                }
            }
        }
        return value;
    }
}
