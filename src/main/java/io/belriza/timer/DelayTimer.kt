package io.belriza.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs one block after a delay on a background coroutine. Scheduling again replaces the pending
 * block; stop cancels it.
 */
class DelayTimer {
    /**
     * SupervisorJob keeps one failing block from cancelling the scope, so later schedules still
     * run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    @Synchronized
    fun schedule(delayMillis: Long, block: suspend () -> Unit) {
        // Cancelling is cooperative: a block already past its delay stops only at its next
        // suspension point.
        job?.cancel()
        job = scope.launch {
            delay(delayMillis)
            block()
        }
    }

    @Synchronized
    fun stop() {
        // Clearing the job lets a later schedule start fresh.
        job?.cancel()
        job = null
    }
}
