package telemetry;

/** The part of the SDK a scoped logger reports for; its name prefixes event ids. */
public class Scope {
    public final String name;

    public Scope(String name) {
        // The name is used verbatim and joined to ids with a ".".
        this.name = name;
    }
}
