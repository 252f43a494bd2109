/*
 * Holds one shared, mutable instance with an Android Context and two Boolean/String pairs, all
 * starting null; nothing synchronizes access to these public fields.
 */
package ads;

import android.content.Context;

public final class AppState {
    public static AppState instance = new AppState();
    public Context context;
    public Boolean primaryFlag;
    public String primaryValue;
    public Boolean secondaryFlag;
    public String secondaryValue;

    public AppState() {
        this.primaryFlag = null;
        this.primaryValue = null;
        this.secondaryFlag = null;
        this.secondaryValue = null;
    }
}
