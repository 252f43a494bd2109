/*
 * Animates a six-dot loading indicator on a LoadingFragment as a chain of alternating Runnables
 * and TimerTasks. Each Step runnable runs on the UI thread, sets one dot to full alpha and the
 * other five to 0.5, then schedules its matching Delay task on a new Timer after delayMs. Each
 * Delay task runs on the Timer thread and posts the next Step back to the UI thread. The lit dot
 * goes four, one, two, three, six, after which LoadingDelayZ hands off to DimViewsRunnable. Every
 * dot access is null-safe, so a missing dot view is skipped without breaking the chain.
 */
package app.ui

import java.util.Timer
import java.util.TimerTask

class LoadingStepX(
    val target: LoadingFragment,
    val delayMs: Long,
) : Runnable {
    override fun run() {
        target.dotOne?.also { it.alpha = 0.5f }
        target.dotTwo?.also { it.alpha = 0.5f }
        target.dotThree?.also { it.alpha = 0.5f }
        target.dotFour?.also { it.alpha = 1f }
        target.dotFive?.also { it.alpha = 0.5f }
        target.dotSix?.also { it.alpha = 0.5f }
        // A new non-daemon Timer is created for each step and given one task. With delayMs 300, X
        // runs at 0 ms, U at 300, V at 600, W at 900 and Z at 1200, and the dim step runs at about
        // 1500 ms.
        Timer("loadingTwo", false).schedule(LoadingDelayX(target, delayMs), delayMs)
    }

    /**
     * Runs on the Timer thread, where views must not be touched. So it only posts the next step to
     * the UI thread instead of changing alpha itself.
     */
    class LoadingDelayX(val target: LoadingFragment, private val delayMs: Long) :
        TimerTask() {
        override fun run() {
            // If the fragment has no activity, activity is null, nothing is posted and the chain stops
            // at this step.
            target.activity?.runOnUiThread(
                LoadingStepU(target, delayMs)
            )
        }
    }

    class LoadingStepU(val target: LoadingFragment, private val delayMs: Long) : Runnable {
        override fun run() {
            target.dotOne?.also { it.alpha = 1f }
            target.dotTwo?.also { it.alpha = 0.5f }
            target.dotThree?.also { it.alpha = 0.5f }
            target.dotFour?.also { it.alpha = 0.5f }
            target.dotFive?.also { it.alpha = 0.5f }
            target.dotSix?.also { it.alpha = 0.5f }
            Timer("loadingTwo", false).schedule(LoadingDelayU(target, delayMs), delayMs)
        }
    }

    class LoadingDelayU(val target: LoadingFragment, private val delayMs: Long) :
        TimerTask() {
        override fun run() {
            target.activity?.runOnUiThread(
                LoadingStepV(target, delayMs)
            )
        }
    }

    class LoadingStepV(val target: LoadingFragment, private val delayMs: Long) : Runnable {
        override fun run() {
            target.dotOne?.also { it.alpha = 0.5f }
            target.dotTwo?.also { it.alpha = 1f }
            target.dotThree?.also { it.alpha = 0.5f }
            target.dotFour?.also { it.alpha = 0.5f }
            target.dotFive?.also { it.alpha = 0.5f }
            target.dotSix?.also { it.alpha = 0.5f }
            Timer("loadingTwo", false).schedule(LoadingDelayV(target, delayMs), delayMs)
        }
    }

    class LoadingDelayV(val target: LoadingFragment, private val delayMs: Long) :
        TimerTask() {
        override fun run() {
            target.activity?.runOnUiThread(
                LoadingStepW(target, delayMs)
            )
        }
    }

    class LoadingStepW(val target: LoadingFragment, private val delayMs: Long) : Runnable {
        override fun run() {
            target.dotOne?.also { it.alpha = 0.5f }
            target.dotTwo?.also { it.alpha = 0.5f }
            target.dotThree?.also { it.alpha = 1f }
            target.dotFour?.also { it.alpha = 0.5f }
            target.dotFive?.also { it.alpha = 0.5f }
            target.dotSix?.also { it.alpha = 0.5f }
            Timer("loadingTwo", false).schedule(LoadingDelayW(target, delayMs), delayMs)
        }
    }

    class LoadingDelayW(val target: LoadingFragment, private val delayMs: Long) :
        TimerTask() {
        override fun run() {
            target.activity?.runOnUiThread(
                LoadingStepZ(target, delayMs)
            )
        }
    }

    class LoadingStepZ(val target: LoadingFragment, private val delayMs: Long) : Runnable {
        override fun run() {
            target.dotOne?.also { it.alpha = 0.5f }
            target.dotTwo?.also { it.alpha = 0.5f }
            target.dotThree?.also { it.alpha = 0.5f }
            target.dotFour?.also { it.alpha = 0.5f }
            target.dotFive?.also { it.alpha = 0.5f }
            target.dotSix?.also { it.alpha = 1f }
            // The last step still waits delayMs, but delayMs is not carried past LoadingDelayZ.
            Timer("loadingTwo", false).schedule(LoadingDelayZ(target), delayMs)
        }
    }

    /**
     * Hands off to DimViewsRunnable with 150L instead of passing delayMs on.
     */
    class LoadingDelayZ(val target: LoadingFragment) : TimerTask() {
        override fun run() {
            target.activity?.runOnUiThread(
                DimViewsRunnable(target, 150L)
            )
        }
    }
}
