/*
 * Tracks whether the default network offers internet access and passes changes on to subscribed
 * callbacks. The constructor registers this object with ConnectivityManager. The
 * onCapabilitiesChanged and onLost callbacks then update the shared connected flag. Listeners get
 * true only on a transition into the connected state, and false on every loss. Updates keep
 * arriving until shutdown unregisters the callback.
 */
package io.belriza;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.ArrayList;

public final class NetworkStateMonitor extends ConnectivityManager.NetworkCallback implements ConnectivityListener {
    /**
     * Null until the first callback arrives; a boxed Boolean lets the unknown start state still
     * trigger the first true notification.
     */
    private Boolean connected;
    private final ConnectivityManager connectivityManager;
    private final ListenerRegistry listeners;

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(capabilities, "capabilities");
        // 12 is NET_CAPABILITY_INTERNET
        if (capabilities.hasCapability(12)) {
            Boolean wasConnected = this.connected;
            // Notifies only when the state changes to connected. Example: null to true notifies;
            // true to true does nothing; after onLost sets false, the next internet-capable update
            // notifies again.
            if (wasConnected == null || !kotlin.jvm.internal.Intrinsics.areEqual(wasConnected, Boolean.TRUE)) {
                this.connected = Boolean.TRUE;
                ListenerRegistry listenerRegistry = this.listeners;
                ArrayList list;
                // Listeners are copied under the registry's lock and called outside it, so a
                // callback can subscribe or unsubscribe without blocking the registry or
                // disturbing this loop.
                synchronized (listenerRegistry) {
                    list = new ArrayList<>(listenerRegistry.listeners.values());
                }
                for (ConnectivityListener.ConnectivityCallback callback : (ArrayList<ConnectivityListener.ConnectivityCallback>) list) {
                    dispatchAvailable(callback);
                }
            }
        }
    }

    public NetworkStateMonitor(ConnectivityManager connectivityManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        this.connectivityManager = connectivityManager;
        this.listeners = new ListenerRegistry();
        // Registration comes last, so connectivityManager and listeners are already set when the
        // system starts delivering callbacks.
        connectivityManager.registerDefaultNetworkCallback(this);
    }

    private static final void signalAvailable(ConnectivityListener.ConnectivityCallback it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        it.onConnectivityChanged(true);
    }

    private static final void signalLost(ConnectivityListener.ConnectivityCallback it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        it.onConnectivityChanged(false);
    }

    public static void dispatchLost(ConnectivityListener.ConnectivityCallback callback) {
        signalLost(callback);
    }

    public static void dispatchAvailable(ConnectivityListener.ConnectivityCallback callback) {
        signalAvailable(callback);
    }

    @Override
    public Subscription subscribe(ConnectivityListener.ConnectivityCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        return this.listeners.subscribe(callback);
    }

    @Override
    public void onLost(Network network) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        // Unlike the connected path, loss has no change check, so each onLost sends false to every
        // listener through the registry's notifyListeners.
        this.connected = Boolean.FALSE;
        this.listeners.notifyListeners(l -> dispatchLost((ConnectivityListener.ConnectivityCallback) l));
    }

    @Override
    public void shutdown() {
        this.connectivityManager.unregisterNetworkCallback(this);
    }
}
