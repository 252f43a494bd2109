/*
 * Lists tracked event kinds, each of which prints as its short label string.
 */
package app.ads2;

public enum TrackingEventType {
    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept");

    public String label;

    TrackingEventType(String label) {
        this.label=label;
    }

  @Override
  public String toString() {
     return this.label;
  }
}
