// Stand-in for adjoe's io.adjoe.sdk.AdjoeOfferwallListener.
package io.adjoe.sdk;

public interface AdjoeOfferwallListener {
    void onOfferwallOpened(String type);

    void onOfferwallClosed(String type);
}
