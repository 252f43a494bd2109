/*
 * Sorts Map entries by ascending Long value; the Cache argument is ignored.
 */
package ads;

import java.util.Comparator;
import java.util.Map;

public final class ExpiryComparator implements Comparator {

    public ExpiryComparator(Cache cache) {}

    @Override
    public final int compare(Object o, Object o2) {
        Map.Entry a = (Map.Entry)o;
        Map.Entry b = (Map.Entry)o2;

        return ((Long)a.getValue()).compareTo((Long)b.getValue());
    }
}
