/*
 * Declares an empty, non-final class with no fields or methods.
 */
package app.ads2;

public class EmptyBase {}
