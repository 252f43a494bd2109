package io.belriza;

/**
 * This helper provides an early hook for the SDK to start.
 */
public class InitializerContentProvider extends BaseContentProvider {
    /**
     * Content providers are created before the application's own code runs, giving the SDK its
     * early start.
     */
    @Override
    public boolean onCreate() {
        // The application context is used so the SDK does not keep hold of this provider's
        // context.
        BelriZa.initialize(getContext().getApplicationContext(), new SdkInitializer());
        // Returning true reports a successful load; this provider only exists for the startup
        // hook.
        return true;
    }
}
