/*
 * Supplies an integer id through getId.
 */
package ads;

public interface IdProvider {
    int getId();
}
