/*
 * Wraps a suspending action as a FutureTask whose callable blocks in runBlocking until the action
 * returns, so the future's result is the action's result. runInBackground starts the task on
 * Dispatchers.IO. Both get overloads refuse to wait on the main thread, which they identify
 * through Latin1Validator.mainThreadId.
 */
package io.belriza.core

import android.os.Looper
import io.belriza.Latin1Validator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/**
 * Blocks the calling thread until the suspend [SuspendAction] has completed
 * and returns its result.
 */
private fun awaitTask(task: SuspendAction): Any? {
    return kotlinx.coroutines.runBlocking {
        task.execute()
    }
}

class SafeFuture(task: SuspendAction) : FutureTask<Any?>(
    Callable { awaitTask(task) }
) {

    private fun checkNotMainThread() {
        // -1 marks the id as not yet recorded, so it is read from the main Looper once and reused
        // afterwards.
        if (Latin1Validator.mainThreadId == -1L) {
            Latin1Validator.mainThreadId =
                Looper.getMainLooper().thread.id
        }
        require(Thread.currentThread().id != Latin1Validator.mainThreadId) {
            "Must not be called on the main application thread"
        }
    }

    /** Run on [Dispatchers.IO]. */
    fun runInBackground() {
        CoroutineScope(Dispatchers.IO).launch {
            this@SafeFuture.run()
        }
    }

    override fun get(): Any? {
        // Waiting here on the main thread would stall it until the action ends, so require throws
        // IllegalArgumentException first.
        checkNotMainThread()
        return super.get()
    }

    override fun get(timeout: Long, unit: TimeUnit): Any? {
        checkNotMainThread()
        return super.get(timeout, unit)
    }
}
