/*
 * Checks that a touch-down on AdContainerView is sent to its module as an
 * AdContainer.on_touch_began message, carrying both view and container coordinates.
 */
package app.ads

import android.view.MotionEvent
import app.rewards.RewardUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdContainerViewTest {

    @Test
    fun touchSendsContainerCoordinatesToTheModule() {
        val sent = ArrayList<AdMessage>()
        // The handler is registered on the AdController singleton and collects every message sent
        // under this name.
        AdController.getInstance().addHandler("AdContainer.on_touch_began") { sent.add(it) }
        val config = AdViewConfig().apply { id = 7; moduleId = 3 }
        val view = AdContainerView(RuntimeEnvironment.getApplication(), null, 5, config)
        view.adSessionId = "s1"
        view.offsetX = 50

        view.onTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 10f, 20f, 0))

        assertEquals(1, sent.size)
        assertEquals(3, sent[0].moduleId)
        val data = sent[0].data
        // container_x is the touch x plus offsetX: 10 + 50 = 60; view_x stays 10.
        assertEquals(60, RewardUtils.getInt(data, "container_x"))
        assertEquals(10, RewardUtils.getInt(data, "view_x"))
        // view_id comes from the constructor argument 5, id from the config's 7.
        assertEquals(5, RewardUtils.getInt(data, "view_id"))
        assertEquals(7, RewardUtils.getInt(data, "id"))
        assertEquals("s1", RewardUtils.getStringValue(data, "ad_session_id"))
    }
}
