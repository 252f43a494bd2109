package app.ads2;

/**
 * Base64 coding for request bodies; SdkParams only checks that one is given.
 */
public interface Base64Wrapper {}
