// Stand-in for AppLovin's com.applovin.communicator.AppLovinCommunicator: keeps subscribers per
// topic; publish hands a message to them (no AppLovin component publishes here).
package com.applovin.communicator;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppLovinCommunicator {
    /** A static the analytics SDK reads to have the class loaded before it reflects on it. */
    public static int g;
    private static AppLovinCommunicator instance;
    private final Map<String, List<AppLovinCommunicatorSubscriber>> subscribers = new HashMap<>();

    public static synchronized AppLovinCommunicator getInstance(Context context) {
        if (instance == null) instance = new AppLovinCommunicator();
        return instance;
    }

    public synchronized void subscribe(AppLovinCommunicatorSubscriber subscriber, String topic) {
        subscribers.computeIfAbsent(topic, t -> new ArrayList<>()).add(subscriber);
    }

    /** Hands the message to the topic's subscribers, as AppLovin's components do. */
    public synchronized void publish(AppLovinCommunicatorMessage message) {
        for (AppLovinCommunicatorSubscriber subscriber : subscribers.getOrDefault(message.getTopic(), new ArrayList<>())) {
            subscriber.onMessageReceived(message);
        }
    }

    public synchronized void unsubscribe(AppLovinCommunicatorSubscriber subscriber, String topic) {
        List<AppLovinCommunicatorSubscriber> list = subscribers.get(topic);
        if (list != null) list.remove(subscriber);
    }
}
