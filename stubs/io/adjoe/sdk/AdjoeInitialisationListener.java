// Stand-in for adjoe's io.adjoe.sdk.AdjoeInitialisationListener.
package io.adjoe.sdk;

public interface AdjoeInitialisationListener {
    void onInitialisationFinished();

    void onInitialisationError(Exception exception);
}
