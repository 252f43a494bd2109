package io.belriza.core;

import kotlin.coroutines.Continuation;

/**
 * Represents a suspendable action.
 * <p>
 * Implementations of this interface should override the {@link #execute(Continuation)}
 * method to define the specific suspension logic.
 */
public interface SuspendAction {
  /**
   * The return value is left untyped, so it may be a result or a suspension marker, depending on
   * the caller's convention.
   */
  Object execute(Continuation dispatcher);
}
