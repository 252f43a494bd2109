/*
 * Starts the app for the seed-ann account and polls until the tab bar's left and right panels show
 * 12,500 and 340. The count-up has reached the account's balances only when both panels match at
 * once.
 */
package com.talletec.dailywinr.activities

import app.*
import com.talletec.dailywinr.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule val apps = stopApps()

    @Test
    fun startLogsInAndTheTabBarCountsUpToTheAccountsBalances() {
        val activity = startApp("seed-ann")

        runUntil { activity.text(R.id.tab_bar_left_panel_text) == "12,500" && activity.text(R.id.tab_bar_right_panel_text) == "340" }

        assertEquals("12,500", activity.text(R.id.tab_bar_left_panel_text))
        assertEquals("340", activity.text(R.id.tab_bar_right_panel_text))
    }
}
