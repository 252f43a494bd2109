package app.ads2;

/**
 * The ad graph's device state (AdComponentGraph.deviceComponent): a fresh one per DefaultStateFactory call.
 */
public final class DefaultState {}
