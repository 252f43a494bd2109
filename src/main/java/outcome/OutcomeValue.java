package outcome;

/**
 * The outcome a session fold step receives with its snapshot (app.ads2.SessionUpdateAction only
 * checks that one is given).
 */
public interface OutcomeValue {}
