package app.ads;

import android.content.Context;
import java.util.Objects;

public class ModuleLoadTask implements Runnable {

    public final AdController host;
    public final Context context;
    public final AdMessage request;

    /**
     * Creates a ModuleLoadTask that creates a module and registers it with the host.
     *
     * @param host    parent host
     * @param context context for module
     * @param request request the module is created for
     */
    public ModuleLoadTask(AdController host, Context context, AdMessage request) {
        this.host = host;
        this.context = context;
        this.request = request;
    }

    @Override
    public void run() {
        // The application context is used so that the module does not hold on to a short-lived
        // context.
        Context appContext = context.getApplicationContext();
        AdMessage request = this.request;
        int baseValue = AdModuleBase.BASE_VALUE;
        AdModuleBase baseAdModule;

        // Each module takes the next ID from the registry before it is built.
        int adControllerId = AdController.getInstance().getModuleRegistry().nextId();

        // A message whose "type" equals "aurora" gets the Aurora module. A missing type compares
        // as null and falls back to the base module.
        if (Objects.equals(request.data.getString("type"), "aurora")) {
            baseAdModule = new AuroraAdModule(appContext, adControllerId, request);
        } else {
            baseAdModule = new AdModuleBase(appContext, adControllerId, request);
        }

        baseAdModule.load();
        // The module is registered only after load returns, under its own module ID.
        host.modules.put(baseAdModule.getModuleId(), baseAdModule);
    }
}
