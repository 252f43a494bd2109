/*
 * No-argument lambda that builds a Session from an SdkModule. It takes the Context and
 * SharedPreferences from the module's Android module, and the identity, ad type, current-ad
 * reference, platform info, network client, token store and store from its service provider. Each
 * invoke creates a new Session.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SessionFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public SessionFactory(SdkModule components) {
        super(0);
        this.owner = components;
    }

    public final SdkModule owner;

    @Override
    public Object invoke() {
        // Every getter is called again on each invoke, so the Session gets whatever the module's
        // providers return at that moment.
        SdkModule components = this.owner;
        Context context = components.androidModule.getContext();
        Identity identity = components.services.getIdentity();
        AdTypeInfo adType = components.services.getAdType();
        AtomicReference<AdUnit> atomicReference = components.services.getCurrentAd();
        SharedPreferences sharedPreferences = components.androidModule.getSharedPreferences();
        PlatformInfo info = components.services.getPlatformInfo();
        NetworkClient client = components.services.getNetworkClient();
        TokenStore tokenGenerator = components.services.getTokenStore();
        Store store = components.services.getStore();
        Objects.requireNonNull(components);
        return new Session(context, identity, adType, atomicReference, sharedPreferences, info, client, tokenGenerator, store);
    }
}
