package app.ads2

import collector.CollectorServer
import io.belriza.BelriZaSdkBuilder
import io.belriza.RejectionListener
import java.util.concurrent.RejectedExecutionException
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CallbackAdapterTest {

    /** ActivityTracker hands it to Sdk.runAsync: a refused resume task is logged on the SDK's log. */
    @Test
    fun logsARejectedResumeOnTheSdkLog() {
        val collector = CollectorServer.start(0)
        System.setProperty("belriza.url", collector.url())
        val sdk = BelriZaSdkBuilder(RuntimeEnvironment.getApplication(), "token").build()
        try {
            val listener: RejectionListener = CallbackAdapter(sdk)
            listener.onRejected(RejectedExecutionException("shut down"))
            assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("Could not handle app resume, SDK is shutting down") })
        } finally {
            sdk.shutdown()
            collector.stop()
        }
    }
}
