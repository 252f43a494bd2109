package app.ads2;

/**
 * What a deferred call (BoundInvocation) returns.
 */
public interface BoundResult {}
