package app.ads2;

/**
 * Per-load tracking state that LoadParams makes fresh for every load.
 */
public final class Tracker {}
