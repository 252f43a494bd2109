/*
 * Fragment that passes "ad" as HomeFragment's third argument.
 */
package ads;

public class AdUnit extends HomeFragment {

    public AdUnit(String name, String adID) {
        super(name, adID, "ad");
    }
}
