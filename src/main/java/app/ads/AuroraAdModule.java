package app.ads;

import android.content.Context;

/** The module for requests of type "aurora". */
public class AuroraAdModule extends AdModuleBase {
    /**
     * Adds nothing to AdModuleBase; ids and loading behave exactly as there.
     */
    public AuroraAdModule(Context context, int moduleId, AdMessage request) {
        super(context, moduleId, request);
    }
}
