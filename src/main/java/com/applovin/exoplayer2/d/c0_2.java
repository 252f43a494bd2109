/*
 * Packs a deferred action into a Runnable: the constructor stores a kind index with two objects,
 * and run() picks one action by that index and casts both objects to the types that action needs.
 * The actions cover player and DRM callbacks, completing a task from a Callable, releasing a
 * latch, adding test-suite views, showing a wheel's unlock cost, showing or retrying a rewarded
 * video, and delivering results to listeners. The creator must pair each kind with objects of the
 * matching types, or the cast fails when run() is called.
 */
package com.applovin.exoplayer2.d;

import android.os.Handler;
import android.util.Pair;
import android.view.ViewGroup;

import app.contest.WheelData;

import arena.Arena;

import ads.waterfall.AdWaterfall;
import ads.waterfall.RewardedVideoHelper;

import com.applovin.exoplayer2.Internals;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.qb_2;

import io.belriza.Promise;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

import tasks.Consumer;
import tasks.ThreadCallback;

import telemetry.CallbackWrapper;
import telemetry.Result;
import telemetry.ResultListener;

import app.ui.HomeFragment;

/**
 * Runnable that performs one of several deferred actions, selected by the kind index.
 */
public final class c0_2 implements Runnable {
    /**
     * Kind index fixed at construction; it alone picks the branch in run(), and values outside 0
     * to 13 fall to the default branch.
     */
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * The kind comes last in the argument list but is stored in c, while target goes to d and
     * argument goes to e.
     */
    public c0_2(Object target, Object argument, int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void run() {
        int kind = this.c;
        // Each case casts d and e to its own types, so a kind paired with the wrong objects throws
        // ClassCastException here rather than at construction.
        switch (kind) {
            case 0:
                g_2.a_2.d((g_2.a_2)this.d, (g_2)this.e);
                return;
            case 1:
                com.applovin.exoplayer2.m.n_2.a_2.a((com.applovin.exoplayer2.m.n_2.a_2)this.d, (Exception)this.e);
                return;
            case 2:
                // ExoPlayerImpl.handlePlaybackInfo, inlined here: the player and its playback-info
                // update are package-private in the served ExoPlayer.
                Internals.call(this.d, "handlePlaybackInfo", this.e);
                return;
            case 3:
                final DrmSessionEventListener listener = (DrmSessionEventListener)this.d;
                final Pair pair = (Pair)this.e;
                // The Pair's first element is unboxed as the window index and its second is cast
                // to the media period id.
                final AnalyticsCollector collector = (AnalyticsCollector)Internals.field(Internals.field(listener, "this$0"), "eventListener");
                collector.onDrmKeysRestored((Integer)pair.first, (MediaSource.MediaPeriodId)pair.second);
                return;
            case 4:
                // The dispatcher in d supplies the window index and period id that are reported to
                // the listener in e.
                final DrmSessionEventListener.EventDispatcher rendererEvent = (DrmSessionEventListener.EventDispatcher)this.d;
                ((DrmSessionEventListener)this.e).onDrmKeysLoaded(rendererEvent.windowIndex, rendererEvent.mediaPeriodId);
                return;
            case 5:
                // ProgressiveMediaPeriod.setSeekMap, inlined here: the period is package-private in
                // the served ExoPlayer.
                Internals.call(this.d, "setSeekMap", this.e);
                return;
            case 6:
                // the call never returns normally
                Arena.update(this.d);
                throw null;
            case 7:
                final Callable<Object> resultProvider = (Callable<Object>)this.d;
                final TaskCompletionSource<Object> taskCompletionSource = (TaskCompletionSource<Object>)this.e;
                Objects.requireNonNull(resultProvider);
                try {
                    // The Callable's return value completes the task, and any Exception it throws
                    // fails the task instead, so whoever waits on the task is always released. An
                    // Error is not caught.
                    taskCompletionSource.setResult(resultProvider.call());
                }
                catch (Exception ex5) {
                    taskCompletionSource.setException(ex5);
                }
                return;
            case 8:
                final Runnable runnable = (Runnable)this.d;
                final CountDownLatch countDownLatch = (CountDownLatch)this.e;
                Intrinsics.checkNotNullParameter(runnable, "$it");
                Intrinsics.checkNotNullParameter(countDownLatch, "$latch");
                // The latch is counted down only after the runnable returns normally; if run()
                // throws, the count is not released.
                runnable.run();
                countDownLatch.countDown();
                return;
            case 9:
                final qb_2 suiteLayout = (qb_2)this.d;
                final TestSuiteActivity activity = (TestSuiteActivity)this.e;
                Intrinsics.checkNotNullParameter(suiteLayout, "this$0");
                final ViewGroup container = suiteLayout.c;
                if (container != null) {
                    // c receives d and is then added to the activity, only when it is non-null.
                    container.addView(suiteLayout.d);
                    // Both addView calls run only when c is non-null; otherwise the activity's
                    // container stays unchanged.
                    activity.getContainer().addView(container);
                }
                return;
            case 10:
                final HomeFragment homeFragment = (HomeFragment)this.d;
                final WheelData wheelData = (WheelData)this.e;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(wheelData, "$it");
                // Passes the wheel's ticket count straight through as the unlock cost shown by the
                // featured fragment.
                homeFragment.getFeaturedFragment().showUnlockCost(wheelData.getTicketCount());
                return;
            case 11:
                final RewardedVideoHelper rewardedVideoHelper = (RewardedVideoHelper)this.d;
                final AdWaterfall adWaterfall = (AdWaterfall)this.e;
                Intrinsics.checkNotNullParameter(adWaterfall, "this$0");
                if (rewardedVideoHelper.loadedAd != null && IronSource.isRewardedVideoAvailable()) {
                    // A successful show resets the failure count. Each show also raises
                    // showsPerLoad, which is not reset here; with showsPerRound of 3, the third
                    // show and every show after it advance rewardedIndex by one.
                    rewardedVideoHelper.totalAttempts = 0;
                    ++rewardedVideoHelper.showsPerLoad;
                    if (rewardedVideoHelper.showsPerLoad >= rewardedVideoHelper.showsPerRound) {
                        ++adWaterfall.rewardedIndex;
                    }
                    IronSource.showRewardedVideo(rewardedVideoHelper.zoneKey);
                    return;
                }
                // When no video is ready, a failure is counted; without useMediationFail the
                // waterfall fails over at once, otherwise a retry is posted after 1000 ms.
                ++rewardedVideoHelper.totalAttempts;
                if (!rewardedVideoHelper.useMediationFail) {
                    adWaterfall.rewardedAdLoadFailed();
                    return;
                }
                // The delayed task gets the waterfall and the value 4. new Handler() binds to the
                // calling thread's Looper, so this branch needs a thread that has one.
                new Handler().postDelayed(new com.applovin.exoplayer2.ui.n_2(adWaterfall, 4), 1000L);
                return;
            case 12:
                final CallbackWrapper callbackWrapper = (CallbackWrapper)this.d;
                final Object o = this.e;
                Objects.requireNonNull(callbackWrapper);
                // The cast to Result happens before the null check, so a wrong payload fails even
                // when no listener is set; with a null listener the result is dropped.
                final Result result = (Result)o;
                final ResultListener listener2 = callbackWrapper.listener;
                if (listener2 != null) {
                    listener2.onResponse(result);
                }
                return;
            case 13:
                final ThreadCallback valueHolder = (ThreadCallback)this.d;
                final Object o2 = this.e;
                ((Consumer)valueHolder).accept(o2);
                return;
            default:
                ((Promise)this.d).reject((Throwable)this.e);
        }
    }
}
