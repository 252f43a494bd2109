/*
 * Lazy factory that assembles a RequestModule from the network, storage, tracking, session and
 * Android modules of the given SdkModule.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceFactory extends Lambda implements Function0 {
    public final SdkModule source;

    public ServiceFactory(SdkModule source) {
        super(0);
        this.source = source;
    }

    @Override
    public Object invoke() {
        // Each call builds a new RequestModule, calling the module getters in this order.
        return new RequestModule(this.source.networkModule(), this.source.storageModule(), this.source.trackingModule(), (SessionModule) this.source.sessionHolder.getValue(), this.source.androidModule());
    }
}
