package ads;

import java.util.Observable;

/** Where the SDK announces that it connected, and each connect call's outcome. */
public final class ConnectObservers {
    public static final Channel connected = new Channel();
    public static final Channel connectResult = new Channel();

    /** Tells every observer, each time it is notified. */
    public static final class Channel extends Observable {
        @Override
        public void notifyObservers(Object arg) {
            // Observable notifies only once marked changed, so without this call no observer would
            // hear anything.
            setChanged();
            super.notifyObservers(arg);
        }
    }
}
