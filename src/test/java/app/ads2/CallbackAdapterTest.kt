/*
 * Checks that once the SDK's background executor is shut down, ActivityTracker's resume handling
 * writes a rejection message to the log. An exception from the resume call would fail the test,
 * since it is not expected here.
 */
package app.ads2

import android.app.Activity
import collector.CollectorServer
import io.belriza.ActivityTracker
import io.belriza.BelriZaSdkBuilder
import java.util.concurrent.ExecutorService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CallbackAdapterTest {

    /** ActivityTracker hands it to Sdk.runAsync: a resume task the shut-down executor refuses is logged on the SDK's log. */
    @Test
    fun logsARejectedResumeOnTheSdkLog() {
        val collector = CollectorServer.start(0)
        System.setProperty("belriza.url", collector.url())
        val sdk = BelriZaSdkBuilder(RuntimeEnvironment.getApplication(), "token").build()
        try {
            (sdk.backgroundExecutor as ExecutorService).shutdown()
            ActivityTracker().onActivityResumed(Robolectric.buildActivity(Activity::class.java).get())
            assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("Could not handle app resume, SDK is shutting down") })
        } finally {
            // Runs even when the assertion fails, so no SDK or server is left running for later
            // tests.
            sdk.shutdown()
            collector.stop()
        }
    }
}
