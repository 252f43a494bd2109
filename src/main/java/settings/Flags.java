package settings;

/** Build-wide switches of the SDK. */
public final class Flags {
    /**
     * This is mutable at run time and is read wherever the SDK checks it.
     */
    public static boolean debug = false;
}
