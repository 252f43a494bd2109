package app.ads2;

/**
 * The session a deferred call (BoundInvocation) runs in.
 */
public interface SessionContext {}
