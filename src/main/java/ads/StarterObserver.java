/*
 * Turns each connect-result notification into a state change: Boolean.TRUE marks the machine
 * connected and notifies its listeners, and any other argument marks it failed and drops them.
 */
package ads;

import java.util.Observable;
import java.util.Observer;

/** Watches each connect call's outcome for the state machine. */
public final class StarterObserver implements Observer {
    public final StarterMachine machine;

    public StarterObserver(StarterMachine machine) {
        this.machine = machine;
    }

    @Override
    public void update(Observable observable, Object connected) {
        StarterCallback callback = new StarterCallback(machine);
        // A null or non-Boolean argument counts as a failure.
        if (Boolean.TRUE.equals(connected)) {
            callback.onConnected();
        } else {
            callback.onFailure();
        }
    }
}
