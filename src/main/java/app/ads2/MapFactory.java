/*
 * Singleton factory that returns a new, empty ConcurrentHashMap each time it is invoked, so no two
 * calls share a map.
 */
package app.ads2;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapFactory extends Lambda implements Function0 {
    public static final MapFactory INSTANCE = new MapFactory();

    public MapFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ConcurrentHashMap();
    }
}
