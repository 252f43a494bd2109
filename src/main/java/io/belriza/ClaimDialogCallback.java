package io.belriza;

import android.os.Bundle;

import com.applovin.communicator.AppLovinCommunicatorMessage;

import java.lang.reflect.Proxy;
import java.util.Collections;

/**
 * Two proxy handlers under one name. Kind 0 (target: the IntegrationManager) answers AppLovin's
 * onMessageReceived for "max_revenue_events" by tracking the impression with its revenue; kind 1
 * (target: a proxy's base object) answers equals: two proxies are equal when they share one base.
 */
public final class ClaimDialogCallback implements IntegrationManager.ProxyCallback {
    public final Object target;
    public final int kind;

    public ClaimDialogCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object[] args) {
        if (kind == 1) {
            // Equal when it is the same object, or a proxy whose ProxyInvocationHandler holds this
            // very callback among its handlers.
            Object other = args[0];
            return other == target || (other != null && Proxy.isProxyClass(other.getClass())
                    && Proxy.getInvocationHandler(other) instanceof ProxyInvocationHandler
                    && ((ProxyInvocationHandler) Proxy.getInvocationHandler(other)).handlers.containsValue(this));
        }
        IntegrationManager manager = (IntegrationManager) target;
        // Any failure, such as a message of another type, is logged and the call still returns
        // null.
        try {
            Bundle data = ((AppLovinCommunicatorMessage) args[0]).getMessageData();
            // A message without ad_format counts as an impression; the format is lowercased before
            // tracking.
            String format = data.getString("ad_format", "impression");
            // Revenue is null when the message has none; the currency is always USD.
            manager.sdk.track(format.toLowerCase(), "applovin-max", data.getString("network_name"),
                    data.getString("placement"), null, null, null,
                    data.containsKey("revenue") ? data.getDouble("revenue") : null, "USD", Collections.emptyMap());
        } catch (Throwable e) {
            manager.logger.error("Failed to handle AppLovin MAX revenue event", e);
        }
        return null;
    }
}
