// Stands in for an outside class the shrinker left as arena.Arena (its SDK is not identified and
// not served here). Its update never returns normally, as the merged lambda that calls it expects.
package arena;

public class Arena {
    public static void update(Object value) {
        throw new IllegalStateException(String.valueOf(value));
    }
}
