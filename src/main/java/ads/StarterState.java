package ads;

/**
 * The connect states, as int codes from 1: 1 idle, 2 connecting, 3 connected, 4 retrying,
 * 5 failed. ORDINALS maps a state (code - 1) to what start() does: 1 report connected, 2 start,
 * 3 and 4 wait for the call in progress, 5 retry.
 */
public final class StarterState {
    /**
     * For example, connected is code 3, and ORDINALS[2] is 1, so start() reports connected.
     */
    public static final int[] ORDINALS = {2, 3, 1, 4, 5};
}
