package app.ads2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The volume targets registered with the SDK; shared, so volume states without their own list use
 * it.
 */
public class DefaultTargetProvider {
    public static final DefaultTargetProvider INSTANCE = new DefaultTargetProvider();

    /**
     * Copy-on-write, so iterating while targets are added or removed sees a snapshot without
     * ConcurrentModificationException.
     */
    public final List<VolumeTarget> targets = new CopyOnWriteArrayList<>();

    public List<VolumeTarget> getTargets() {
        return targets;
    }
}
