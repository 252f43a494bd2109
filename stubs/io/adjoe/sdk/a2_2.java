// Stand-in for the adjoe SDK (io.adjoe.sdk), which is not served: only the members app.rewards.RewardUtils calls.
package io.adjoe.sdk;

/** A partner app: its package name (a) and its playtime-reward count (p). */
public class a2_2 {
    public String a;
    public int p;

    public a2_2(String packageName) {
        this.a = packageName;
    }
}
