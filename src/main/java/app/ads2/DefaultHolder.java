package app.ads2;

/**
 * The default value a DefaultFactory hands out: a fresh one per call.
 */
public final class DefaultHolder {}
