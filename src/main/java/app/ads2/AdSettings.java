package app.ads2;

/**
 * The settings an ad state is made with (AdStateFactory); they may be absent.
 */
public interface AdSettings {}
