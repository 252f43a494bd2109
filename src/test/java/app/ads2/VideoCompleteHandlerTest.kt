/*
 * Checks that VideoCompleteHandler.onAdShown grants the unit's reward through the RewardedCallback
 * for a rewarded ad, and grants nothing for a static one. The callback is a dynamic Proxy that
 * records onRewardEarned. The listener is given a main-looper Handler, so the test idles the main
 * looper before counting rewards.
 */
package app.ads2

import android.os.Handler
import android.os.Looper
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.events.RewardEvent
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class VideoCompleteHandlerTest {

    @Test
    fun aShownRewardedAdEarnsItsRewardAndAStaticOneNothing() {
        val rewards = mutableListOf<RewardEvent>()
        // The proxy returns null for every method, which suits callback methods that return
        // nothing.
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RewardedCallback::class.java)) { _, method, args ->
            if (method.name == "onRewardEarned") rewards += args[0] as RewardEvent
            null
        } as RewardedCallback
        val ad = object : Ad {
            override fun getLocation() = "bonus"
        }
        val unit = AdUnit().apply { placement = "bonus"; reward = 25 }
        val renderer = AdUnitRendererImpl(AdUnitListenerImpl({ Handler(Looper.getMainLooper()) }, callback, ad))
        val request = CompleteRequest(RequestExecutor(null, null, null, null, null, null)) { UrlEncoder(JSONObject()) }

        // Static first, then rewarded; only the rewarded call may add an event, carrying the
        // unit's 25 and its "bonus" location.
        VideoCompleteHandler(unit, AdType.Static.INSTANCE, request, renderer).onAdShown()
        VideoCompleteHandler(unit, AdType.Rewarded.INSTANCE, request, renderer).onAdShown()
        ShadowLooper.idleMainLooper()

        assertEquals(1, rewards.size)
        assertEquals(25, rewards[0].reward)
        assertEquals("bonus", rewards[0].location)
    }
}
