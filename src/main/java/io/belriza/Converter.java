/*
 * Declares a single-method conversion from one object to another.
 */
package io.belriza;

public interface Converter {
    Object convert(final Object input);
}
