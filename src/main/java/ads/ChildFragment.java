package ads;

/** An item shown inside another; its parent is told when the ad is dismissed. */
public class ChildFragment extends HomeFragment {
    /**
     * Null until set, since the constructor leaves it unset.
     */
    public Parent parent;

    public ChildFragment(String name, String id, String type) {
        super(name, id, type);
    }

    public interface Parent {
        void onAdDismissed();
    }
}
