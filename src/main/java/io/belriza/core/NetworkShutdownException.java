package io.belriza.core;

/**
 * Signals that the network has been shut down.
 */
public final class NetworkShutdownException extends Exception {

  /**
   * Carries a fixed message, so callers can only tell this failure apart by its type.
   */
  public NetworkShutdownException() {
    super("Network shutdown");
  }
}
