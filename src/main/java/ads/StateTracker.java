/*
 * Adds state flags to a timing span. updateState ORs in a higher state, records it and submits the
 * span, and finish marks state 16 before submitting any pending span once.
 */
package ads;

public final class StateTracker {
  public Controller controller;
  public int state;
  public volatile Timer2.Span snapshot, pendingSnapshot, lastSnapshot;

  public final synchronized void updateState(int state) {
    Timer2.Span sp = snapshot;
    // The update is skipped when there is no span or when the new value does not exceed the
    // current one. For example, after 4, a call with 2 is ignored, while 16 gives 4|16 = 20.
    if (sp == null || this.state >= state) {
      return;
    }
    Integer s = this.state |= state;
    sp.params.put("state", s);
    sp.end();
    sp.submit();
  }

  public final void finish() {
    updateState(16);
    Timer2.Span sp = pendingSnapshot;
    if (sp != null) {
      pendingSnapshot = null;
      sp.end();
      sp.submit();
    }
  }
}
