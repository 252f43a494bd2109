/*
 * Asks the ConnectivityManager for the active network's capabilities and maps the first transport
 * found, in a fixed order of checks, to a ConnectionType.
 */
package io.belriza;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * The kind of network the device uses now, as the collector's connectionType field names it.
 */
public final class ConnectionTypeProvider {
    private ConnectionTypeProvider() {
    }

    public static ConnectionType getConnectionType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network leaves the capabilities null, which is reported
        // as offline.
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return ConnectionType.OFFLINE;
        }
        // The order of these checks decides the answer when a network has several transports: one
        // with both VPN and Wi-Fi reports VPN.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return ConnectionType.VPN;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return ConnectionType.WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return ConnectionType.ETHERNET;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return ConnectionType.BLUETOOTH;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            // The cellular generation is not looked up here, so every cellular link reports the
            // unknown cellular type.
            return ConnectionType.CELLULAR_UNKNOWN;
        }
        return ConnectionType.UNKNOWN;
    }
}
