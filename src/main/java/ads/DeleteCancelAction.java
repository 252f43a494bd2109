package ads;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK's app session: it starts when the first activity starts, and its end runs once the
 * last activity stops.
 */
public final class DeleteCancelAction {
    public static final DeleteCancelAction instance = new DeleteCancelAction();

    public final SessionEnd sessionEnd = new SessionEnd();
    public boolean started;
    public DeleteConfirmAction confirm;

    public void onSessionStart() {
        // Set here and cleared by SessionEnd's runnable; canInvoke reads the same flag.
        sessionEnd.scheduled.set(true);
    }

    /** Whether the named session call may run now: only while a session is open. */
    public boolean canInvoke(String method) {
        // Answers from the session flag alone, whatever method is named.
        return sessionEnd.scheduled.get();
    }

    /** Ends the open session once. */
    public static final class SessionEnd {
        public final AtomicBoolean scheduled = new AtomicBoolean();
        public final Runnable runnable = () -> scheduled.set(false);
    }
}
