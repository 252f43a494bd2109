package engine;

/** Supplies the current flag set. */
public final class FlagSupplier {
    public static final FlagSupplier INSTANCE = new FlagSupplier();

    private final Flags flags = new Flags();

    public Flags get() {
        return flags;
    }

    /** The flag set; the value is off unless set. */
    public static final class Flags {
        /**
         * Volatile so a change on one thread is seen by every reader of the shared instance.
         */
        public volatile boolean value;

        public Object flagValue() {
            return value;
        }
    }
}
