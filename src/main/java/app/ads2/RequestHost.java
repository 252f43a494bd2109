package app.ads2;

/**
 * The host a request is made for; RequestState and BonusFragment keep it.
 */
public interface RequestHost {}
