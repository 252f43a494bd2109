package app.ads2;

/**
 * The SDK's config holder, whose simple name is the config log tag (ConfigLogTags); ServiceFactory2 makes a fresh one per call.
 */
public final class BelriZaSdk2 {}
