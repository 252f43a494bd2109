package io.belriza;

/**
 * An event that can be checked and turned into the form the SDK publishes.
 */
public interface PredefinedUserEvent {
    /**
     * Turns the event into its immutable published form.
     */
    PublishableUserEvent build();

    /**
     * Throws when a field breaks the SDK's rules; publishEvent calls this before build.
     */
    void validate() throws InvalidFieldException;
}
