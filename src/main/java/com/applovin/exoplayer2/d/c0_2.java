package com.applovin.exoplayer2.d;

import android.os.Handler;
import android.util.Pair;
import android.view.ViewGroup;

import app.contest.WheelData;

import arena.Arena;

import ads.waterfall.AdWaterfall;
import ads.waterfall.RewardedVideoHelper;

import b4.c1_2;
import b4.e0_2;
import b4.g1_2;
import b4.i0_2;
import b4.k1_2;
import b4.u1_2;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.qb_2;

import ads.v4_2;

import io.belriza.Promise;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import tasks.ResultProvider;

import telemetry.CallbackWrapper;
import telemetry.Result;
import telemetry.ResultListener;

import app.ui.HomeFragment;

import values.ValueConsumer;
import values.ValueHolder;

/**
 * Runnable that performs one of several deferred actions, selected by the kind index.
 */
public final class c0_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    public c0_2(Object target, Object argument, int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void run() {
        // Which case runs is fixed by the kind given to the constructor; the target and argument
        // are cast to the types that case expects, so a mismatched kind throws ClassCastException.
        int kind = this.c;
        int playWhenReady = 1;
        // Long.MIN_VALUE + 1, used below as the "no position" marker that is passed on when no new
        // position is computed.
        long newPosition = -9223372036854775807L;
        boolean advanceToNextPeriod = false;
        switch (kind) {
            case 0:
                g_2.a_2.d((g_2.a_2)this.d, (g_2)this.e);
                return;
            case 1:
                com.applovin.exoplayer2.m.n_2.a_2.a((com.applovin.exoplayer2.m.n_2.a_2)this.d, (Exception)this.e);
                return;
            case 2:
                final e0_2 playerImpl = (e0_2)this.d;
                final i0_2.d_2 updateData = (i0_2.d_2)this.e;
                // The pending count is lowered by the operations this update acknowledges; the
                // rest of the update is applied only when the count reaches zero, so that only the
                // latest of several queued updates is reported.
                final int pendingOperations = playerImpl.C -= updateData.c;
                if (updateData.d) {
                    playerImpl.D = updateData.e;
                    playerImpl.E = true;
                }
                if (updateData.f) {
                    playerImpl.F = updateData.g;
                }
                if (pendingOperations == 0) {
                    final u1_2 timeline = updateData.b.a;
                    // When the timeline goes from non-empty to empty, the cached index and
                    // position are reset to -1 and 0.
                    if (!playerImpl.b0.a.s() && timeline.s()) {
                        playerImpl.c0 = -1;
                        playerImpl.d0 = 0L;
                    }
                    if (!timeline.s()) {
                        final List list = Arrays.asList(((k1_2)timeline).o);
                        // Each child timeline is matched to a holder by position, so the two lists
                        // must be the same size.
                        v4_2.w(list.size() == playerImpl.n.size());
                        for (int i = 0; i < list.size(); ++i) {
                            playerImpl.n.get(i).b = (u1_2)list.get(i);
                        }
                    }
                    if (playerImpl.E) {
                        // A position change is reported only when the period or the start position
                        // differs from the current state; here playWhenReady acts as that flag and
                        // is cleared when nothing moved.
                        if (updateData.b.b.equals(playerImpl.b0.b) && updateData.b.d == playerImpl.b0.r) {
                            playWhenReady = 0;
                        }
                        if (playWhenReady != 0) {
                            if (!timeline.s() && !updateData.b.b.a()) {
                                final g1_2 playbackInfo = updateData.b;
                                final f5.s_2 periodId = playbackInfo.b;
                                final long position = playbackInfo.d;
                                timeline.j(periodId.a, playerImpl.m);
                                // The position inside the period is shifted by the period's offset
                                // in its window, e.g. 5000 + 2000 gives 7000.
                                newPosition = position + playerImpl.m.g;
                            }
                            else {
                                newPosition = updateData.b.d;
                            }
                        }
                    }
                    else {
                        // Without a pending discontinuity, no position change is reported and the
                        // unset marker is passed on.
                        newPosition = -9223372036854775807L;
                        playWhenReady = 0;
                    }
                    // The flag is cleared before the update is applied, so one discontinuity is
                    // reported at most once.
                    playerImpl.E = false;
                    playerImpl.Q(updateData.b, 1, playerImpl.F, false, playWhenReady != 0, playerImpl.D, newPosition, -1, false);
                }
                return;
            case 3:
                final c1_2.a_2 listener = (c1_2.a_2)this.d;
                final Pair pair = (Pair)this.e;
                listener.this$0.h.a0((Integer)pair.first, (f5.t_2.b_2)pair.second);
                return;
            case 4:
                final g4.g_2.a_2 rendererEvent = (g4.g_2.a_2)this.d;
                ((g4.g_2)this.e).O(rendererEvent.a, rendererEvent.b);
                return;
            case 5:
                final f5.a0_2 state = (f5.a0_2)this.d;
                final h4.u_2 jumpToPositionInfo = (h4.u_2)this.e;
                // The given info is kept only while t is null; otherwise an info with unset
                // duration and start 0 replaces it.
                state.A = state.t == null ? jumpToPositionInfo : new h4.u_2.b_2(-9223372036854775807L, 0L);
                state.B = jumpToPositionInfo.h();
                // An unset duration with H false counts as live, which selects state 7 below;
                // otherwise D is 1.
                if (!state.H && jumpToPositionInfo.h() == -9223372036854775807L) {
                    advanceToNextPeriod = true;
                }
                state.C = advanceToNextPeriod;
                state.D = advanceToNextPeriod ? 7 : playWhenReady;
                final f5.a0_2.b_2 positionListener = state.i;
                final long duration = state.B;
                final boolean seekable = jumpToPositionInfo.c();
                final boolean live = state.C;
                ((f5.b0_2)positionListener).v(duration, seekable, live);
                if (!state.x) {
                    state.x();
                }
                return;
            case 6:
                // the call never returns normally
                Arena.update(this.d);
                // Reached only if update returns; the throw ends the case either way.
                throw null;
            case 7:
                final ResultProvider resultProvider = (ResultProvider)this.d;
                final TaskCompletionSource<Object> taskCompletionSource = (TaskCompletionSource<Object>)this.e;
                Objects.requireNonNull(resultProvider);
                try {
                    // Any Exception from the provider fails the task instead of escaping this
                    // runnable.
                    taskCompletionSource.setResult(resultProvider.provide());
                }
                catch (Exception ex5) {
                    taskCompletionSource.setException(ex5);
                }
                return;
            case 8:
                final Runnable runnable = (Runnable)this.d;
                final CountDownLatch countDownLatch = (CountDownLatch)this.e;
                final IronSourceThreadManager instance = IronSourceThreadManager.INSTANCE;
                jc.i_2.j(runnable, "$it");
                jc.i_2.j(countDownLatch, "$latch");
                // The latch is released only after the runnable finishes; if it throws, the latch
                // is never released.
                runnable.run();
                new androidx.activity.h_2(countDownLatch, 4).run();
                return;
            case 9:
                final qb_2 suiteLayout = (qb_2)this.d;
                final TestSuiteActivity activity = (TestSuiteActivity)this.e;
                jc.i_2.j(suiteLayout, "this$0");
                final ViewGroup container = suiteLayout.c;
                if (container != null) {
                    // c is used for the container check and then always added below, even when it
                    // is null.
                    container.addView(suiteLayout.d);
                }
                activity.getContainer().addView(suiteLayout.c);
                return;
            case 10:
                final HomeFragment homeFragment = (HomeFragment)this.d;
                final WheelData wheelData = (WheelData)this.e;
                jc.i_2.j(homeFragment, "this$0");
                jc.i_2.j(wheelData, "$it");
                homeFragment.featuredFragment.setUnlockCost(wheelData.ticketCount);
                return;
            case 11:
                final RewardedVideoHelper rewardedVideoHelper = (RewardedVideoHelper)this.d;
                final AdWaterfall adWaterfall = (AdWaterfall)this.e;
                jc.i_2.j(adWaterfall, "this$0");
                if (rewardedVideoHelper.readyState != null && IronSource.isRewardedVideoAvailable()) {
                    // A successful show resets the failure count; once countReply reaches
                    // adTypeQuantity, the waterfall moves to the next rewarded slot.
                    rewardedVideoHelper.totalAttempts = 0;
                    ++rewardedVideoHelper.showsPerLoad;
                    if (rewardedVideoHelper.showsPerLoad >= rewardedVideoHelper.showsPerRound) {
                        ++adWaterfall.rewardedIndex;
                    }
                    IronSource.showRewardedVideo(rewardedVideoHelper.zoneKey);
                    return;
                }
                // When no listener is set or no video is available, a failure is counted and a
                // retry is posted after 1000 ms; the failure is reported to the waterfall only
                // when useMediationFail is false.
                ++rewardedVideoHelper.totalAttempts;
                if (!rewardedVideoHelper.useMediationFail) {
                    adWaterfall.rewardedAdLoadFailed();
                }
                // Handler() binds to the current thread's Looper, so this case must run on a
                // thread that has one.
                new Handler().postDelayed(new com.applovin.exoplayer2.ui.n_2(adWaterfall, 4), 1000L);
                return;
            case 12:
                final CallbackWrapper callbackWrapper = (CallbackWrapper)this.d;
                final Object o = this.e;
                Objects.requireNonNull(callbackWrapper);
                final Result result = (Result)o;
                final ResultListener listener2 = callbackWrapper.listener;
                // With no listener set, the result is dropped.
                if (listener2 != null) {
                    listener2.onResult(result);
                }
                return;
            case 13:
                final ValueHolder valueHolder = (ValueHolder)this.d;
                final Object o2 = this.e;
                ((ValueConsumer)valueHolder).accept(o2);
                return;
            default:
                ((Promise)this.d).reject((Throwable)this.e);
        }
    }
}
