// Stand-in for AppLovin's com.applovin.communicator.AppLovinCommunicatorSubscriber.
package com.applovin.communicator;

public interface AppLovinCommunicatorSubscriber {
    void onMessageReceived(AppLovinCommunicatorMessage message);

    String getCommunicatorId();
}
