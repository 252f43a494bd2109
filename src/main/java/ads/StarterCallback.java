package ads;

import app.tapjoy.ConnectListener;

/** Moves the state machine on when a start call connects or fails. */
public final class StarterCallback implements ConnectListener {
    public final StarterMachine machine;

    public StarterCallback(StarterMachine machine) {
        this.machine = machine;
    }

    @Override
    public void onConnected() {
        // The state is set before listeners run, so a listener that checks it sees connected (3),
        // or failed (5) below.
        machine.setState(3);
        machine.notifyStarted(true);
    }

    public void onFailure() {
        machine.setState(5);
        machine.notifyStarted(false);
    }
}
