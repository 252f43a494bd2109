/*
 * Sends periodic playback position reports: seekTo launches a coroutine on the dispatcher that
 * feeds the position source's value to the listener, and pause cancels it.
 */
package app.ads2

import ads.SdkLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoProgressScheduler(
    private val listener: ProgressListener? = null,
    private val clock: PlaybackControl.PositionSource,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : PlaybackControl {

    private var updateJob: Job? = null

    // Reports the current position every intervalMs until stopped
    override fun seekTo(intervalMs: Long) {
        SdkLogger.log(TdLogTags.tag, "startProgressUpdate()")

        // A running loop makes this a no-op, so a new interval takes effect only after pause.
        if (updateJob != null) return

        updateJob = CoroutineScope(dispatcher).launch {
            // The first report comes after one interval, e.g. 250 ms, then every 250 ms after
            // that.
            delay(intervalMs)
            while (true) {
                listener?.onProgress(clock.position())
                delay(intervalMs)
            }
        }
    }

    override fun pause() {
        SdkLogger.log(TdLogTags.tag, "stopProgressUpdate()")
        updateJob?.cancel()
        updateJob = null
    }
}
