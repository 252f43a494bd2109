/*
 * Sets the owning WheelFragment's canSpin back to true when the animation ends; start, cancel and
 * repeat do nothing.
 */
package app.ui

import android.animation.Animator

class AnimationEndListener(private val owner: WheelFragment) : Animator.AnimatorListener { override fun onAnimationStart(animator: Animator) {} override fun onAnimationEnd(animator: Animator) { owner.canSpin = true } override fun onAnimationCancel(animator: Animator) {} override fun onAnimationRepeat(animator: Animator) {} }
