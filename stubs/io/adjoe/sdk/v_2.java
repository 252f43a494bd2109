// Stand-in for the adjoe SDK (io.adjoe.sdk), which is not served: only the members app.rewards.RewardUtils calls.
package io.adjoe.sdk;

/** A reward notification's title (b) and text (c). */
public class v_2 {
    public String b;
    public String c;
}
