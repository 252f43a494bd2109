/*
 * Acts as several callbacks around one stored object, whose type depends on which callback runs:
 * an Sdk for send, a FrameReleaseHelper for onDisplayChanged, a bind request for onComplete, and
 * for invoke an event time, playback info or video size chosen by the kind. Only invoke reads the
 * kind. Kind 0 forwards to a_2.p, 2 reports the player error, and every other value, including 1,
 * reports a video size change.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.view.Display;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.belriza.AsyncFuture;
import io.belriza.AttributionResponse;
import io.belriza.RequestSender;
import io.belriza.ThrowableFilter;
import io.belriza.RetryPolicies;
import io.belriza.Sdk;
import io.belriza.Tracker;
import io.belriza.SendUserEvents;
import io.belriza.TransformingFuture;
import io.belriza.RetryingTask;

import java.util.List;

import com.google.firebase.messaging.WithinAppServiceConnection;

import player.PlaybackInfo;
import com.google.android.exoplayer2.Player;

import source.SourceEvents;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Log;

import video.FrameReleaseHelper;
import com.google.android.exoplayer2.video.VideoSize;

public final class c0_2 implements p_2.a_2, ListenerSet.Event, SourceEvents.Listener,
        FrameReleaseHelper.DisplayHelper.Listener, OnCompleteListener, Sdk.EventSender {
    public final int c;
    public final Object d;

    public c0_2(Object target, int kind) {
        c = kind;
        d = target;
    }

    /**
     * Builds one SendUserEvents request for the batch from the SDK's state, with the attribution
     * future mapped through the user-id extractor. It wraps the request in a RetryingTask labelled
     * "SendUserEvents" with the value 5 and the default filter, and returns the future from
     * submit.
     */
    @Override
    public AsyncFuture send(List list) {
        Sdk sdk = (Sdk) this.d;
        Context context = sdk.context;
        Tracker tracker = sdk.logger;
        AsyncFuture advertiserIdInfo = sdk.getAdvertiserIdInfo();
        AsyncFuture attribution = sdk.getAttribution();
        io.belriza.ValueExtractor mapper = io.belriza.ValueExtractor.userIdExtractor;
        TransformingFuture attributionFuture = new TransformingFuture(attribution, mapper);
        String first = sdk.apiToken;
        String second = sdk.trackingId;
        io.belriza.BundleLoaderReceiver receiver = sdk.bundleLoader;
        RequestSender sender = sdk.requestSender;
        SendUserEvents request = new SendUserEvents(context, tracker, list, advertiserIdInfo, attributionFuture, first, second, receiver, sender);
        Context sendContext = sdk.context;
        Tracker sendTracker = sdk.logger;
        ThrowableFilter errorFilter = RetryPolicies.DEFAULT;
        return sdk.submit(new RetryingTask(request, sendContext, sendTracker, 5, errorFilter, "SendUserEvents"));
    }

    public void onDisplayChanged(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) this.d;
        if (display != null) {
            // The offset is 80% of the refresh period in nanoseconds.
            helper.vsyncOffsetNs = (helper.refreshDurationNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, both fields get the same fixed value instead of a measured
            // period.
            helper.refreshDurationNs = -9223372036854775807L;
            helper.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    @Override
    public void invoke(Object o) {
        switch (c) {
            case 0:
                a_2.p((b_2.a_2) this.d, (b_2) o);
                return;
            case 2:
                {
                    PlaybackInfo playbackInfo = (PlaybackInfo) this.d;
                    Player.Listener listener = (Player.Listener) o;
                    listener.onPlayerErrorChanged(playbackInfo.playbackError);
                    return;
                }
            default:
                {
                    VideoSize videoSize = (VideoSize) this.d;
                    ((Player.Listener) o).onVideoSizeChanged(videoSize);
                    return;
                }
        }
    }

    @Override
    public void onComplete(Task task) {
        // Finishes the bind request on any completion, success or failure, because the task itself
        // is never inspected.
        WithinAppServiceConnection.BindRequest request = (WithinAppServiceConnection.BindRequest) this.d;
        request.finish();
    }
}
