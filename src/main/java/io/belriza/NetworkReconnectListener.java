package io.belriza;

import io.belriza.core.FailedResult;

public final class NetworkReconnectListener implements ConnectivityListener.ConnectivityCallback {
    public final BelriZaOwner owner;

    @Override
    public final void onConnectionRestored(boolean connected) {
        BelriZaOwner owner = this.owner;
        if (connected) {
            boolean refetch;
            // The check and the reset happen together under the owner's lock, so a result stored
            // by another thread in between is never wiped. The fetch itself runs after the lock is
            // released.
            synchronized (owner) {
                // a failed attribution is dropped so that it is fetched again
                if (owner.attributionResult instanceof FailedResult) {
                    owner.attributionResult = null;
                    owner.attributionResultTime = 0L;
                    refetch = true;
                } else {
                    refetch = false;
                }
            }
            if (refetch) {
                owner.logger.info("Fetching attribution again as it failed and we got a new network connection");
                owner.fetchAttribution(FetchDecision.DEFAULT);
            }
            // Runs on every restored connection, whether or not attribution is fetched again.
            owner.resumeWork("reconnect");
        }
    }

    public NetworkReconnectListener(BelriZaOwner belriZaOwner) {
        this.owner = belriZaOwner;
    }
}
