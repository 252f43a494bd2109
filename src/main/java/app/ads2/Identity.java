package app.ads2;

/**
 * The device identity the SDK sends with its requests (ServiceBundle, SdkParams).
 */
public interface Identity {}
