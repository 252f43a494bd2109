package ads;

import java.util.HashMap;
import java.util.Map;

/** An item the SDK reports on: its name, id, type and extra parameters. */
public class HomeFragment {
    public final String name;
    public final String id;
    public final String type;
    /**
     * Mutable and starts empty; name, id and type are fixed at construction.
     */
    public final Map<String, String> params = new HashMap<>();

    public HomeFragment(String name, String id, String type) {
        this.name = name;
        this.id = id;
        this.type = type;
    }
}
