package engine;

/** Computes the wrapped value once and then returns it. */
public class MemoizedValue implements LazyValue {
    private final LazyValue delegate;
    private volatile boolean done;
    private Object value;

    public MemoizedValue(LazyValue delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        // done is volatile and set after value, so value is visible without the lock. If the
        // delegate throws, done stays false and the next get retries.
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
