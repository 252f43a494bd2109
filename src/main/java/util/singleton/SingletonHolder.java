/*
 * Nests a one-constant enum that implements its enclosing interface.
 */
package util.singleton;

public interface SingletonHolder {
    public enum Singleton implements SingletonHolder {
        INSTANCE;

    }
}
