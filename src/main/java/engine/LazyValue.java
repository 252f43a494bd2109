package engine;

/** A value computed on demand. */
public interface LazyValue {
    /**
     * May be called many times; each implementation decides whether it recomputes.
     */
    Object get();
}
