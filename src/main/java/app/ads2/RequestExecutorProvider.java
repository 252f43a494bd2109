/*
 * Builds a new RequestExecutor on every invoke, as a zero-argument Kotlin function. It draws on
 * the app's executors, the network module's config, cache and dispatcher, and the context's main
 * handler.
 */
package app.ads2;

public final class RequestExecutorProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ExecutorProvider appComponent;

    public final NetworkModule networkModule;

    public final ContextProvider contextProvider;

    public RequestExecutorProvider(ExecutorProvider appComponent, NetworkModule networkModule, ContextProvider contextProvider) {
        super(0);
        this.appComponent = appComponent;
        this.networkModule = networkModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object invoke() {
        // The scheduled executor service fills the background slot and the plain executor service
        // runs the requests. This argument order must match the RequestExecutor constructor.
        return new RequestExecutor(
            this.appComponent.getScheduledExecutorService(),
            (RequestConfig) this.networkModule.requestConfig.getValue(),
            this.networkModule.requestCache(),
            this.networkModule.requestDispatcher(),
            this.contextProvider.mainHandler(),
            this.appComponent.getExecutorService()
        );
    }
}
