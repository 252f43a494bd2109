package ads;

import java.util.UUID;

/** What every event carries about where it comes from: this install's id and the device, app and user info. */
public class Environment {
    /**
     * A new id for each process that loads this class; nothing here stores it.
     */
    public static final String INSTANCE_ID = UUID.randomUUID().toString();

    public volatile InfoSet info = new InfoSet(null, null, null);

    public InfoSet getInfo() {
        return info;
    }
}
