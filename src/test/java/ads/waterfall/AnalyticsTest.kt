/*
 * Checks that Analytics.playSound plays the tap sound only when SOUNDS_ON is true in the
 * DAILYWINR_PREF preferences. Robolectric's SoundPool shadow records what was loaded and played.
 */
package ads.waterfall

import android.content.Context
import com.talletec.dailywinr.R
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @Test
    fun tapPlaysItsSoundOnlyWhenSoundsAreOn() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("DAILYWINR_PREF", Context.MODE_PRIVATE)
        val sounds = Analytics()
        // The shadow of the pool that playSound uses; it lets the test report a finished load and
        // query plays.
        val pool = shadowOf(sounds.primaryPool)

        // commit() writes before it returns, so the next playSound reads the new value.
        prefs.edit().putBoolean("SOUNDS_ON", false).commit()
        sounds.playSound(context, "tap")
        // nothing was loaded, so there is nothing to play
        assertThrows(IllegalArgumentException::class.java) { pool.notifyResourceLoaded(R.raw.nav_tap, true) }

        prefs.edit().putBoolean("SOUNDS_ON", true).commit()
        sounds.playSound(context, "tap")
        // Reporting the load as finished is what lets the queued play happen, so the play is
        // checked only after this.
        pool.notifyResourceLoaded(R.raw.nav_tap, true)
        assertTrue(pool.wasResourcePlayed(R.raw.nav_tap))
    }
}
