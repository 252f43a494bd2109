package app.ads;

import android.content.Context;

/** An ad module built for a load request; load() marks it loaded. */
public class AdModuleBase {
    public static final int BASE_VALUE = 0;

    public final Context context;
    public final int moduleId;
    public final AdMessage request;
    /**
     * False until load() is called. Calling load again changes nothing, and nothing here sets it
     * back.
     */
    public boolean loaded;

    public AdModuleBase(Context context, int moduleId, AdMessage request) {
        this.context = context;
        this.moduleId = moduleId;
        this.request = request;
    }

    public void load() {
        loaded = true;
    }

    public int getModuleId() {
        return moduleId;
    }
}
