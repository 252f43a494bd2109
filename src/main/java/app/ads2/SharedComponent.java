package app.ads2;

/**
 * The one component shared by every ad unit; SingletonProvider hands it out.
 */
public final class SharedComponent {
    /**
     * Created when the class loads; every caller gets this one instance.
     */
    public static final SharedComponent INSTANCE = new SharedComponent();
}
