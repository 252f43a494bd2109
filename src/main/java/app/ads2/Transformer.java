/*
 * Maps a value to another value of the same type.
 */
package app.ads2;

public interface Transformer<T> {
   T transform(T value);
}
