package app.ads2;

/**
 * Builds the SDK's bidder token; ServiceBundle only checks that one is given.
 */
public interface TokenGenerator {}
