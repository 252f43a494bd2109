package com.applovin.exoplayer2.b

import ads.waterfall.AdWaterfall
import ads.waterfall.RewardedVideoHelper
import ads.WaterfallTask
import android.os.Handler
import android.util.Pair
import b4.c1_2
import com.chartboost.sdk.Chartboost
import com.ironsource.dc_2
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import app.ads2.id_2

/**
 * Runs the task selected by [c] on the captured values [d] and [e].
 */
class a0_2(val d: Any?, val e: Any?, val c: Int) : Runnable {
    /**
     * Each branch casts d and e to the types that its task code expects, so a mismatched task code
     * throws ClassCastException.
     */
    override fun run() {
        when (c) {
            0 -> g_2.a_2.j(d as g_2.a_2, e as Exception)
            1 -> com.applovin.exoplayer2.m.n_2.a_2.f(d as com.applovin.exoplayer2.m.n_2.a_2, e as String)
            2 -> {
                val callback: e3.a_2 = d as e3.c_2
                val ad = e as d3.h_2
                callback.c(z2.b_2(null, ad), f3.d_2(2, null, 2))
            }
            3 -> {
                val callback: e3.a_2 = d as e3.b_2
                val ad = e as d3.e_2
                callback.c(z2.b_2(null, ad), f3.d_2(6, null, 2))
            }
            4 -> {
                val listener = d as c1_2.a_2
                val pair = e as Pair<*, *>
                // The pair carries an Int first and an f5.t_2.b_2 second, which are unpacked in
                // that order.
                listener.`this$0`.h.a(pair.first as Int, pair.second as f5.t_2.b_2)
            }
            5 -> {
                val event = d as g4.g_2.a_2
                (e as g4.g_2).a0(event.a, event.b)
            }
            6 -> {
                val entry = d as Map.Entry<*, *>
                val event = e as z9.a_2
                (entry.key as z9.b_2).a(event)
            }
            7 -> {
                val dcConnection = d as dc_2
                val script = e as String
                // The script is run by loading it as a javascript: URL into the connection's view.
                dcConnection.c.loadUrl("javascript:$script")
            }
            8 -> {
                val interstitialHelper = d as RewardedVideoHelper
                val alternateWaterfall = e as AdWaterfall
                // A missing interstitial, or one that fails the check below, falls through to the
                // retry path at the end.
                val current = interstitialHelper.readyState
                if (current != null) {
                    val ad = current as d3.e_2
                    if (Chartboost.a() && ad.a().g()) {
                        interstitialHelper.totalAttempts = 0
                        // A successful show resets the failure count, and reaching showLimit
                        // advances the waterfall to its next interstitial.
                        interstitialHelper.showsPerLoad++
                        if (interstitialHelper.showsPerLoad >= interstitialHelper.showsPerRound) {
                            alternateWaterfall.interstitialIndex = alternateWaterfall.interstitialIndex + 1
                        }
                        val interstitial = interstitialHelper.readyState as d3.e_2
                        // Chartboost.a() is checked again after the earlier check, and a false
                        // result reports b(false) without showing.
                        if (!Chartboost.a()) {
                            interstitial.b(false)
                            return
                        }
                        val cf = interstitial.a()
                        val sdkActivityContext = interstitial.d
                        if (cf.i(interstitial.c)) {
                            // An invalid configuration posts the failure task and logs the
                            // show_finish_failure reason.
                            cf.j.post(com.applovin.exoplayer2.d.b0_2(sdkActivityContext, interstitial, 3))
                            cf.e("show_finish_failure", "Invalid configuration. Check logs for more details.", id_2.b_2.g, interstitial.c)
                            return
                        }
                        if (!cf.g()) {
                            // When cf.g() is false, this runnable is reposted with task code 3
                            // instead of showing the ad.
                            cf.j.post(a0_2(sdkActivityContext, interstitial, 3))
                            return
                        }
                        cf.b(interstitial, sdkActivityContext)
                        return
                    }
                }
                // A load is started only if none is running, and the check is retried after 1000
                // ms in either case.
                interstitialHelper.totalAttempts++
                if (!interstitialHelper.loading) {
                    alternateWaterfall.loadChartboostInterstitialAd()
                }
                Handler().postDelayed(WaterfallTask(alternateWaterfall, 0), 1000)
            }
            else -> BiddingBaseManager.b(d as BiddingBaseManager, e as String)
        }
    }
}
