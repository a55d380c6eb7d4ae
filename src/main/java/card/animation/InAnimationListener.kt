/*
 * When the card's inAnim ends, strips every listener from inAnim, this one included, so the step
 * runs once per attachment, then starts the freeze animation with playFreezeAnimation(true).
 */
package card.animation

import android.animation.Animator
import jaja.co.uk.presentation.common.widgets.card.VirtualCardView

internal class InAnimationListener(private val virtualCard: VirtualCardView) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        virtualCard.inAnim.removeAllListeners()
        virtualCard.playFreezeAnimation(true)
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationStart(animator: Animator) {

    }
}
