package app.ads2;

/**
 * The shared volume state: the last level seen and the targets told about changes.
 */
public class ObjectWaitTimeoutHandler implements VolumeState {
    /**
     * Stays 0 until a level is set.
     */
    public float volume;
    public DefaultTargetProvider targets;
}
