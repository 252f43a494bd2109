/*
 * Declares an empty marker interface, so implementers have no methods to provide.
 */
package app.ads2;

public interface Marker2 {
}
