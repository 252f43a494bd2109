/*
 * Runs SharedPreferences access on Dispatchers.IO while the calling thread blocks in runBlocking
 * until it finishes, then returns the action's result. loadPrefs and withPrefs also open the named
 * file there. getPref, the put helpers and remove go through withPrefsSuspend on an already opened
 * instance, and withIO does the same with a receiver lambda.
 */
package io.belriza.core

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.runBlocking

/** Coroutine-safe SharedPreferences wrapper — moves I/O off the main thread. */

fun loadPrefs(context: Context, name: String, mode: Int): SharedPreferences {
    return kotlinx.coroutines.runBlocking {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            context.getSharedPreferences(name, mode)
        }
    }
}

// Opens the named preferences on the IO dispatcher and runs [action] on them.
fun withPrefs(context: Context, name: String, mode: Int, action: (SharedPreferences) -> Any?): Any? {
    return kotlinx.coroutines.runBlocking {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            val prefs = context.getSharedPreferences(name, mode)
            action.invoke(prefs)
        }
    }
}

/**
 * Returns whatever action returns as Any?, so typed callers such as getPref cast it back.
 */
fun  withPrefsSuspend(
    prefs: SharedPreferences,
    action: (SharedPreferences) -> Any?
): Any? {
    return kotlinx.coroutines.runBlocking {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            action .invoke(prefs)
        }
    }
}

/**
 * If the key is missing, getString yields defValue, which may be null.
 */
fun getPref(prefs: SharedPreferences, key: String, defValue: String?): String? =
    runBlocking { withPrefsSuspend(prefs) { it.getString(key, defValue) } } as String?

fun putString(prefs: SharedPreferences, key: String, value: String?) {
    // apply() queues the disk write asynchronously, so returning here does not mean the value is
    // persisted yet.
    runBlocking { withPrefsSuspend(prefs) { it.edit().putString(key, value).apply() } }
}

fun putInt(prefs: SharedPreferences, key: String, value: Int) {
    runBlocking { withPrefsSuspend(prefs) { it.edit().putInt(key, value).apply() } }
}

fun putLong(prefs: SharedPreferences, key: String, value: Long) {
    runBlocking { withPrefsSuspend(prefs) { it.edit().putLong(key, value).apply() } }
}

fun remove(prefs: SharedPreferences, key: String) {
    runBlocking { withPrefsSuspend(prefs) { it.edit().remove(key).apply() } }
}

/**
 * Runs [block] on the preferences on the IO dispatcher and waits for its result.
 */
fun <T> SharedPreferences.withIO(block: SharedPreferences.() -> T): T =
    runBlocking { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { block() } }
