package com.applovin.exoplayer2.a;

import android.content.Context;
import android.view.Display;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.belriza.AsyncFuture;
import io.belriza.AttributionResponse;
import io.belriza.c2_2;
import io.belriza.d5_2;
import io.belriza.f4_2;
import io.belriza.i_2;
import io.belriza.k1_2;
import io.belriza.m3_2;
import io.belriza.s4_2;
import io.belriza.y3_2;

import java.util.List;

import messaging.AppServiceConnection;

import player.PlaybackInfo;
import player.Player;

import source.SourceEvents;

import util.ListenerSet;
import util.Log;

import video.FrameReleaseHelper;
import video.VideoSize;

/**
 * c selects the invoke branch. 0 and 2 have their own cases; 1 and any other value fall through to
 * the video-size case. The other callbacks ignore c.
 */
public final class c0_2 implements p_2.a_2, ListenerSet.Event, SourceEvents.Listener,
        FrameReleaseHelper.DisplayHelper.Listener, OnCompleteListener, i_2.d_2 {
    public final int c;
    public final Object d;

    public c0_2(Object target, int kind) {
        c = kind;
        d = target;
    }

    /**
     * Assembles a request from the sdk fields and wraps it for sending under the name
     * "SendUserEvents". The advertiser id and attribution futures are passed on, not awaited here.
     */
    @Override
    public AsyncFuture a(List list) {
        i_2 sdk = (i_2) this.d;
        Context context = sdk.b;
        k1_2 tracker = sdk.y;
        AsyncFuture advertiserIdInfo = sdk.getAdvertiserIdInfo();
        AsyncFuture<AttributionResponse> attribution = sdk.getAttribution();
        io.belriza.b_2 mapper = io.belriza.b_2.b;
        s4_2 attributionFuture = new s4_2(attribution, mapper);
        String first = sdk.c;
        String second = sdk.d;
        io.belriza.u_2 receiver = sdk.l;
        c2_2 sender = sdk.g;
        m3_2 request = new m3_2(context, tracker, list, advertiserIdInfo, attributionFuture, first, second, receiver, sender);
        Context sendContext = sdk.b;
        k1_2 sendTracker = sdk.y;
        d5_2 errorFilter = f4_2.a;
        return sdk.b(new y3_2(request, sendContext, sendTracker, 5, errorFilter, "SendUserEvents"));
    }

    public void onDisplayChanged(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) this.d;
        // For a 60 Hz display, 1e9 / 60 truncates to 16,666,666 ns, and the offset is 16,666,666 *
        // 80 / 100 = 13,333,332 ns. Dividing by 100 first would give 13,333,280, so the multiply
        // comes first.
        if (display != null) {
            // The offset is 80% of the refresh period in nanoseconds.
            helper.vsyncOffsetNs = (helper.refreshDurationNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // With no display, both fields get the same fixed value instead of a derived one.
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
        AppServiceConnection.BindRequest request = (AppServiceConnection.BindRequest) this.d;
        // The task's outcome is not checked. The request is finished on success and failure alike.
        request.finish();
    }
}
