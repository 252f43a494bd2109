/*
 * Builds the message for a string that is too long, a string outside a length range, or a
 * non-finite number.
 */
package io.belriza;

/**
 * Thrown when an event field or a builder value fails the SDK's checks.
 */
public class InvalidFieldException extends Exception {
    /**
     * For example, ("currency", "EU", 3, "ISO 4217") gives "Invalid currency 'EU': must be shorter
     * than 3 characters of ISO 4217".
     */
    public InvalidFieldException(String field, String value, int maxLength, String charset) {
        super("Invalid " + field + " '" + value + "': must be shorter than " + maxLength + " characters of " + charset);
    }

    public InvalidFieldException(String field, String value, int minLength, int maxLength, String charset) {
        super("Invalid " + field + " '" + value + "': must be " + minLength + " to " + maxLength + " characters of " + charset);
    }

    public InvalidFieldException(String field, double value) {
        super("Invalid " + field + ": " + value + " is not a finite number");
    }
}
