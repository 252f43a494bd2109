package ads;

/** Receives the result of a placement request. */
public interface ResultCallback {
    /**
     * Takes any ActionResult, which declares no members.
     */
    void report(ActionResult result);
}
