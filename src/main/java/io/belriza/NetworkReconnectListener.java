/*
 * Reacts to a change in connectivity. A loss of connection does nothing. When the connection
 * returns, it may restart a failed attribution fetch, and it always resumes the owner's event
 * queue.
 */
package io.belriza;

public final class NetworkReconnectListener implements ConnectivityListener.ConnectivityCallback {
    public final BelriZaOwner owner;

    @Override
    public final void onConnectivityChanged(boolean connected) {
        BelriZaOwner owner = this.owner;
        if (connected) {
            boolean refetch;
            // The check and the reset happen together under the owner's monitor, so only one
            // callback can clear a failed attribution and trigger a refetch.
            synchronized (owner) {
                // a failed attribution is dropped so that it is fetched again
                if (owner.isRetryDue()) {
                    owner.attributionFuture = null;
                    owner.lastFailureTime = 0L;
                    refetch = true;
                } else {
                    refetch = false;
                }
            }
            // The fetch and the log call run after the synchronized block, so fetchAttribution is
            // called without holding the owner's monitor.
            if (refetch) {
                owner.logger.info("Fetching attribution again as it failed and we got a new network connection");
                owner.fetchAttribution(FetchDecision.DEFAULT);
            }
            // Runs on every reconnect, whether or not a refetch happened.
            owner.eventQueue.resume();
        }
    }

    public NetworkReconnectListener(BelriZaOwner belriZaOwner) {
        this.owner = belriZaOwner;
    }
}
