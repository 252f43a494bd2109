package app.ui

import android.animation.Animator

class AnimatorEndListener(val host: WheelFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(p0: Animator) {
        // Switch back to the UI thread to update the UI
        host.requireActivity().runOnUiThread(
            WheelSpinRunnable(host)
        )
    }
    override fun onAnimationCancel(animation: Animator) {}
}
