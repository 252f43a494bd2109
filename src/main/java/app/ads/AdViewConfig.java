package app.ads;

/** Where an ad view sits: its container, session and module. */
public class AdViewConfig {
    /**
     * Each field starts at Java's default of 0, null or false.
     */
    public int id;
    public int containerId;
    public String adSessionId;
    public int moduleId;
    public boolean skipSessionUpdate;

    public int getId() {
        return id;
    }
}
