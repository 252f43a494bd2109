/*
 * Contract between native ad rendering and its host, carrying ad events, video playback updates,
 * templates and the decision whether to show.
 */
package app.ads2;

import callbacks.Callback;

public interface NativeAdBridge {
    void onAdEvent(String location, Callback.AdEventType event);

    void onComplete();

    void onVideoProgress(String event, Float position, Float duration);

    void onMuteChanged(boolean muted);

    void onTemplate(AdTemplate template);

    boolean shouldShow(Boolean flag, ImpressionState config);
}
