/*
 * Turns system connectivity broadcasts into callbacks to subscribers that are kept in a
 * ListenerRegistry. The receiver registers itself when it is constructed and stays registered
 * until shutdown.
 */
package io.belriza

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

class ConnectivityReceiver(private val context: Context) : BroadcastReceiver(), ConnectivityListener {

    private val listeners = ListenerRegistry()

    init {
        val intent = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(this, intent)
    }

    override fun onReceive(receivedContext: Context, intent: Intent) {
        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The network counts as connected whenever an active network exists, whatever its state.
        val connected = connectivityManager.activeNetworkInfo != null
        // Copies the listeners under the registry lock so that the callbacks run outside it and a
        // subscription made during notification cannot disturb the loop.
        val tempListeners = synchronized(listeners) { ArrayList(listeners.listeners.values) }
        for (listener in tempListeners) {
            notifyListener(connected, listener as ConnectivityListener.ConnectivityCallback)
        }
    }

    override fun subscribe(callback: ConnectivityListener.ConnectivityCallback): Subscription {
        return listeners.subscribe(callback)
    }

    override fun shutdown() {
        // After this call, no more broadcasts reach subscribers.
        context.unregisterReceiver(this)
    }

    companion object {
        private fun notifyListener(connected: Boolean, callback: ConnectivityListener.ConnectivityCallback) {
            callback.onConnectivityChanged(connected)
        }
    }
}
