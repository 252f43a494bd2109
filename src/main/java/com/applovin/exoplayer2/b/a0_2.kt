/*
 * Picks one action by the integer c and runs it on the two captured values d and e, casting each
 * to the types that branch expects. The actions cover Chartboost show callbacks, DRM key events
 * passed to an analytics collector or listener, a Firebase event handler, running JavaScript in a
 * web view, one step of a Chartboost interstitial waterfall, and static helpers on other classes.
 * Nothing checks that c matches the captured values, so a wrong pairing fails with a
 * ClassCastException only when run. No state is held besides the three constructor values.
 */
package com.applovin.exoplayer2.b

import ads.waterfall.AdWaterfall
import ads.waterfall.RewardedVideoHelper
import ads.WaterfallTask
import android.os.Handler
import android.util.Pair
import com.applovin.exoplayer2.Internals
import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.events.ShowEvent
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.ironsource.dc_2
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager

/**
 * Runs the task selected by [c] on the captured values [d] and [e].
 */
class a0_2(val d: Any?, val e: Any?, val c: Int) : Runnable {
    override fun run() {
        when (c) {
            0 -> g_2.a_2.j(d as g_2.a_2, e as Exception)
            1 -> com.applovin.exoplayer2.m.n_2.a_2.f(d as com.applovin.exoplayer2.m.n_2.a_2, e as String)
            2 -> {
                val callback = d as RewardedCallback
                val ad = e as Rewarded
                callback.onAdShown(ShowEvent(ad.location), ShowError(2))
            }
            3 -> {
                val callback = d as InterstitialCallback
                val ad = e as Interstitial
                callback.onAdShown(ShowEvent(ad.location), ShowError(6))
            }
            4 -> {
                val listener = d as DrmSessionEventListener
                val pair = e as Pair<*, *>
                // The pair carries an Int first and a MediaPeriodId second, which are unpacked in
                // that order. The media source list and its collector are private to ExoPlayer.
                val collector = Internals.field(Internals.field(listener, "this$0"), "eventListener") as AnalyticsCollector
                // The second element is cast to a nullable MediaPeriodId, so a pair whose second
                // element is null still reaches the collector.
                collector.onDrmKeysRemoved(pair.first as Int, pair.second as MediaSource.MediaPeriodId?)
            }
            5 -> {
                val event = d as DrmSessionEventListener.EventDispatcher
                (e as DrmSessionEventListener).onDrmKeysRestored(event.windowIndex, event.mediaPeriodId)
            }
            6 -> {
                val entry = d as Map.Entry<*, *>
                @Suppress("UNCHECKED_CAST")
                val event = e as Event<Any?>
                @Suppress("UNCHECKED_CAST")
                (entry.key as EventHandler<Any?>).handle(event)
            }
            7 -> {
                val dcConnection = d as dc_2
                val script = e as String
                // The javascript: prefix makes the web view held in c run the script in its
                // current page rather than navigate away.
                dcConnection.c.loadUrl("javascript:$script")
            }
            8 -> {
                val interstitialHelper = d as RewardedVideoHelper
                val alternateWaterfall = e as AdWaterfall
                // A missing interstitial, or one that is not cached yet, falls through to the
                // retry path at the end.
                val current = interstitialHelper.loadedAd
                if (current != null) {
                    val ad = current as Interstitial
                    if (Chartboost.isSdkStarted() && ad.isCached()) {
                        interstitialHelper.totalAttempts = 0
                        // A successful show resets the failure count, and reaching showsPerRound
                        // advances the waterfall to its next interstitial.
                        interstitialHelper.showsPerLoad++
                        if (interstitialHelper.showsPerLoad >= interstitialHelper.showsPerRound) {
                            // Example: with showsPerRound 2, the second show brings showsPerLoad
                            // to 2 and moves interstitialIndex from k to k+1. The counter is not
                            // reset here, so each later show moves the index again.
                            alternateWaterfall.interstitialIndex = alternateWaterfall.interstitialIndex + 1
                        }
                        val interstitial = interstitialHelper.loadedAd as Interstitial
                        interstitial.show()
                        // Returning here skips the retry below, so the waterfall task is re-posted
                        // only when nothing was shown.
                        return
                    }
                }
                // Each pass that shows nothing counts one more attempt.
                interstitialHelper.totalAttempts++
                if (!interstitialHelper.loading) {
                    // A new load starts only while none is in flight, so repeated retries do not
                    // stack loads.
                    alternateWaterfall.loadChartboostInterstitialAd()
                }
                // Handler() binds to the calling thread's Looper, so this branch must run on a
                // looper thread; it re-posts WaterfallTask after 1000 ms to try again.
                Handler().postDelayed(WaterfallTask(alternateWaterfall, 0), 1000)
            }
            else -> BiddingBaseManager.b(d as BiddingBaseManager, e as String)
        }
    }
}
