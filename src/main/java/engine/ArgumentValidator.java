/*
 * Checks how many arguments a script function received. Out of range, it throws
 * IllegalArgumentException naming the function and the bound.
 */
package engine;

import java.util.List;

/** Checks the number of arguments a script function was called with. */
public final class ArgumentValidator {
    /**
     * The bound is inclusive: with count 2, two arguments pass and one fails.
     */
    public static void requireAtLeast(String name, int count, List<?> arguments) {
        if (arguments.size() < count) {
            throw new IllegalArgumentException(name + " expects at least " + count + " arguments");
        }
    }

    public static void requireAtMost(String name, int count, List<?> arguments) {
        if (arguments.size() > count) {
            throw new IllegalArgumentException(name + " expects at most " + count + " arguments");
        }
    }
}
