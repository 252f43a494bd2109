/*
 * Interface for objects that build and return a UrlEncoder.
 */
package app.ads2;

public interface ToggleOffTask {
    UrlEncoder build();
}
