/*
 * Calls the finisher when the animator ends, and the other callbacks do nothing. A cancelled
 * animator still receives onAnimationEnd, so finish runs then too.
 */
package app.passcode4

import android.animation.Animator
import animation.AnimationFinisher

class AnimatorEndListener(
    private val finisher: AnimationFinisher
): Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        finisher.finish()
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}

}
