package io.belriza;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.ArrayList;

public final class NetworkStateMonitor extends ConnectivityManager.NetworkCallback implements ConnectivityListener {
    /**
     * null until the first callback arrives, so the first report that internet capability is
     * present always notifies the listeners.
     */
    private Boolean connected;
    private final ConnectivityManager connectivityManager;
    private final ListenerRegistry listeners;

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        jc.i_2.j(network, "network");
        jc.i_2.j(capabilities, "capabilities");
        // 12 is NET_CAPABILITY_INTERNET
        if (capabilities.hasCapability(12)) {
            Boolean wasConnected = this.connected;
            if (wasConnected == null || !jc.i_2.b(wasConnected, Boolean.TRUE)) {
                this.connected = Boolean.TRUE;
                ListenerRegistry listenerRegistry = this.listeners;
                ArrayList list;
                // The listeners are copied under the registry lock and called outside it, so a
                // callback can subscribe or unsubscribe without deadlock or concurrent
                // modification.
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
        jc.i_2.j(connectivityManager, "connectivityManager");
        this.connectivityManager = connectivityManager;
        this.listeners = new ListenerRegistry();
        // Registers for default-network callbacks right away; shutdown() must be called to
        // unregister.
        connectivityManager.registerDefaultNetworkCallback(this);
    }

    private static final void signalAvailable(ConnectivityListener.ConnectivityCallback it) {
        jc.i_2.j(it, "it");
        it.onConnectivityChanged(true);
    }

    private static final void signalLost(ConnectivityListener.ConnectivityCallback it) {
        jc.i_2.j(it, "it");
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
        jc.i_2.j(callback, "callback");
        return this.listeners.subscribe(callback);
    }

    @Override
    public void onLost(Network network) {
        jc.i_2.j(network, "network");
        // Always marks the state as disconnected, so the next capability callback reports
        // connectivity again.
        this.connected = Boolean.FALSE;
        this.listeners.notifyListeners(com.applovin.exoplayer2.c0_2.x);
    }

    @Override
    public void shutdown() {
        this.connectivityManager.unregisterNetworkCallback(this);
    }
}
