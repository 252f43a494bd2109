/*
 * Mutable holder for a single boolean flag, false until set.
 */
package app.ads2;

public class FlagHolder {
    public boolean enabled;
}
