/*
 * Abstract yes/no feature check, exposed through one shared static instance.
 */
package ads;

public abstract class Capability {
    public static Capability instance;

    public abstract boolean isSupported();

    public static final class Factory {
    }
}
