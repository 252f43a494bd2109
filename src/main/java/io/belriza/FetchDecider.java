/*
 * Maps a session window, which may be null, to a fetch decision.
 */
package io.belriza;

public interface FetchDecider {
  FetchDecision decide(SessionWindow window);
}
