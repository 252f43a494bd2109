package com.talletec.dailywinr.activities

import ads.waterfall.DeviceInfo
import android.os.Looper
import android.widget.TextView
import app.contest.Backend
import com.talletec.dailywinr.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startLogsInAndTheTabBarCountsUpToTheAccountsBalances() {
        Backend.server
        DeviceInfo.getInstance().audid = "seed-ann"
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        var tokens = ""
        var tickets = ""
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end && (tokens != "12,500" || tickets != "340")) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
            tokens = activity.findViewById<TextView>(R.id.tab_bar_left_panel_text)?.text.toString()
            tickets = activity.findViewById<TextView>(R.id.tab_bar_right_panel_text)?.text.toString()
        }

        assertEquals("12,500", tokens)
        assertEquals("340", tickets)
        // The SDK built at start would otherwise go on sending to later tests' collectors.
        activity.belriZaSdk?.shutdown()
    }
}
