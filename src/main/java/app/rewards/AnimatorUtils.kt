package app.rewards

import android.animation.ObjectAnimator
import android.view.View

/**
 * Starts one float property animation and records it, so the screen that owns the list can cancel
 * every animator it started when it goes away.
 */
object AnimatorUtils {
    /**
     * The animator is recorded after start, so the owner can cancel it even while its start delay
     * is still running.
     */
    fun animateFloat(view: View?, property: String, values: FloatArray, duration: Long, delay: Long, started: MutableList<ObjectAnimator>) {
        val animator = ObjectAnimator.ofFloat(view, property, *values)
        animator.duration = duration
        animator.startDelay = delay
        animator.start()
        started.add(animator)
    }
}
