@file:JvmName("TestApp")

package app

import ads.waterfall.DeviceInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.contest.AccountManager
import app.contest.Backend
import collector.CollectorServer
import com.applovin.sdk.AppLovinSdk
import com.talletec.dailywinr.activities.MainActivity
import com.unity3d.ads.UnityAds
import db.ApiClient
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.junit.rules.TestRule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.BackendServer

/*
 * What the tests and the start command share: the app started against the back-end stand-in, the
 * analytics collector stand-in, the main looper run along with real time until a state is reached,
 * taps as a finger gives them, and the views and fragments on the screen.
 */

private val started = mutableListOf<MainActivity>()
/**
 * Kept beside the started list so that backgroundAndBack can drive the lifecycle of an activity
 * that startApp built. stopApps empties both.
 */
private val controllers = mutableMapOf<MainActivity, ActivityController<MainActivity>>()

/** Starts MainActivity against the back-end stand-in, on the device [audid]. */
@JvmOverloads
fun startApp(audid: String = UUID.randomUUID().toString()): MainActivity {
    Backend.server
    // The device id is set before setup(), which runs create, start and resume, so all code run
    // there sees this device.
    DeviceInfo.getInstance().audid = audid
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    return controller.get().also { started += it; controllers[it] = controller }
}

/** Sends the started [activity] to the background and brings it back, as the home button and the app's icon do. */
fun backgroundAndBack(activity: MainActivity) {
    // getValue throws for an activity that did not come from startApp, or that stopApps has
    // already cleared.
    controllers.getValue(activity).pause().stop().restart().start().resume()
}

/** Signs a new device in, starts the app on it and waits for its ad networks' configuration. */
fun startWithAds(): MainActivity {
    Backend.login()
    // This reuses the id that Backend.login just signed in. startApp's default would pick a new
    // random device that is not signed in.
    val activity = startApp(DeviceInfo.getInstance().audid)
    activity.fetchAdConfig()
    waitFor { activity.adWaterfall.rewardedAds.isNotEmpty() }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    return activity
}

/**
 * After each test, stops the SDK of each app started, which would otherwise go on sending to later
 * tests' collectors, and signs out, so that the next test waits for its own login.
 */
fun stopApps(): TestRule = object : ExternalResource() {
    override fun after() {
        started.forEach { it.belriZaSdk?.shutdown() }
        started.clear()
        controllers.clear()
        AccountManager.getInstance().user = null
    }
}

/** After each test, lets the ad networks' stand-ins fill again. */
fun refillAds(): TestRule = object : ExternalResource() {
    override fun after() {
        UnityAds.noFill = false
        AppLovinSdk.noFill = false
    }
}

/** Runs [body] with the client pointed at a back-end stand-in of its own, seeded from src/test/resources/seeds/[name]. */
fun withSeed(name: String, body: () -> Unit) {
    val shared = Backend.server
    System.setProperty(BackendServer.SEED_PROPERTY, "src/test/resources/seeds/$name")
    // The seed property is cleared even if start throws, so it only ever reaches this one server.
    val server = try { BackendServer.start(0) } finally { System.clearProperty(BackendServer.SEED_PROPERTY) }
    System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl)
    try {
        body()
    } finally {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, shared.baseUrl)
        server.stop()
    }
}

/** Starts the analytics collector stand-in and points the SDK's setting at it. */
fun startCollector(): CollectorServer = CollectorServer.start(0).also { System.setProperty("belriza.url", it.url()) }

/** One real-time step: 20 ms pass and the main looper runs what falls due in [millis]; true if it had work due. */
@JvmOverloads
fun step(millis: Long = 40): Boolean {
    // The real sleep gives threads off the looper time to make progress between looper runs.
    Thread.sleep(20)
    val looper = shadowOf(Looper.getMainLooper())
    // A value of 0 is read as nothing scheduled.
    val next = looper.nextScheduledTaskTime.toMillis()
    // For example, with uptime 1000, a task at 1030 and millis 40, 1030 ≤ 1040 counts as work due.
    val busy = !looper.isIdle || (next != 0L && next <= SystemClock.uptimeMillis() + millis)
    looper.idleFor(Duration.ofMillis(millis))
    return busy
}

/**
 * Runs the main looper in real time until [done] holds or [millis] pass; whether it holds. Each step
 * moves the looper's clock on by [advance] ms; 0 keeps it still, for code that runs on its own threads.
 */
@JvmOverloads
fun runUntil(millis: Long = 20000, advance: Long = 40, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (!done()) {
        // The budget is wall-clock time, not looper time. A condition that already holds returns
        // true before any check of the time.
        if (System.currentTimeMillis() > end) return false
        step(advance)
    }
    return true
}

/** Runs the main looper in real time until [done] holds, and fails the test if it never does. */
@JvmOverloads
fun waitFor(advance: Long = 40, done: () -> Boolean) = assertTrue("timed out", runUntil(advance = advance, done = done))

/** Runs the main looper in real time until [get] gives a value, and returns it; fails the test if it never does. */
fun <T : Any> waitForValue(get: () -> T?): T {
    waitFor { get() != null }
    // get runs twice, and the second result is the one returned, so it must still be non-null.
    return get()!!
}

/** A finger down and up in the middle of [view], as the app listens to touches; then what is due runs. */
fun tap(view: View) {
    val time = SystemClock.uptimeMillis()
    // Both events share one down time, and the finger lifts 50 ms after it lands.
    for ((action, at) in listOf(MotionEvent.ACTION_DOWN to time, MotionEvent.ACTION_UP to time + 50)) {
        // Coordinates are relative to the view. A view that is not laid out has width 0 and gets
        // (0, 0).
        val event = MotionEvent.obtain(time, at, action, view.width / 2f, view.height / 2f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }
    // idle() runs what is already due but does not move the clock, so click work posted with a
    // delay stays pending.
    shadowOf(Looper.getMainLooper()).idle()
}

/** [root] and the views under it that [match] accepts, in drawing order. */
fun views(root: View, match: (View) -> Boolean): List<View> =
    listOf(root).filter(match) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), match) } else emptyList()

fun views(root: View, id: Int) = views(root) { it.id == id }

/** The texts of the text views with [id] under [root]. */
fun texts(root: View, id: Int) = views(root, id).filterIsInstance<TextView>().map { it.text.toString() }

/** The text of the view with [id] under [root], if there is one. */
fun text(root: View?, id: Int): String? = root?.findViewById<TextView>(id)?.text?.toString()

fun text(fragment: Fragment?, id: Int) = text(fragment?.view, id)

fun MainActivity.text(id: Int) = text(window.decorView, id)

/** The fragments of [fm] and of their children. */
fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/** The first fragment of type [T] with a view that [match] accepts. */
inline fun <reified T : Fragment> MainActivity.find(match: (T) -> Boolean = { true }): T? =
    fragments(supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view != null && match(it) }
