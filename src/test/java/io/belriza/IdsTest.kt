/*
 * Tests two SDK providers directly, without building the SDK. The first is the advertiser test
 * group, read from an advertising id and then kept. The second is the short link builder, which
 * falls back to a long link when the short one fails. Before each test the base URL property is
 * set to port 9 on localhost, and the long link is built from it. Each provider gets a fresh
 * tracker: a logger over an ids.db database with a production request sender.
 */
package io.belriza

import io.belriza.core.ResolvedFuture
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IdsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // belriza.url sets the base that the long link below starts with.
        System.setProperty("belriza.url", "http://127.0.0.1:9")
    }

    private fun tracker(): Tracker = SdkLogger(context, io.belriza.core.Database(context, "ids.db", io.belriza.core.TimestampFormatter()),
        HttpRequestSender("token", Environment.PRODUCTION), EventProperties.DEBUG, VersionJson("1.0", 1, 0))

    @Test
    fun testGroupComesFromTheAdvertisingIdAndIsKept() {
        val first = AdvertiserTestGroupProvider(context, tracker(),
            ResolvedFuture(AdvertiserIdInfo("38400000-8cf0-11bd-b23e-10b96e40000a", false)) as AsyncFuture<AdvertiserIdInfo>)
        // The first advertising id yields group 2.
        assertEquals(2, runBlocking { first.execute() })

        val second = AdvertiserTestGroupProvider(context, tracker(),
            ResolvedFuture(AdvertiserIdInfo("38400000-8cf0-11bd-b23e-10b96e400001", false)) as AsyncFuture<AdvertiserIdInfo>)
        // A different id still yields 2, the group the first provider kept.
        assertEquals(2, runBlocking { second.execute() })
    }

    @Test
    fun shortLinkIsUsedWhenValidAndTheLongOneOtherwise() {
        val short = ShortUrlBuilder(context, Environment.PRODUCTION, DebugLogger(),
            { CompletableFuture.completedFuture("http://s.example/x1") }, ResolvedFuture("user-1"), "spring")
        assertEquals("http://s.example/x1", runBlocking { short.execute() })

        val failing = ShortUrlBuilder(context, Environment.PRODUCTION, DebugLogger(),
            { CompletableFuture.failedFuture<String>(IllegalStateException("down")) }, ResolvedFuture("user-1"), "spring")
        // When the future fails, execute builds the long link from the base URL, /android/, the
        // package name, the user id from the second future, and the channel query from the last
        // argument.
        assertEquals("http://127.0.0.1:9/android/${context.packageName}/user-1?channel=spring", runBlocking { failing.execute() })
    }
}
