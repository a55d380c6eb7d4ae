/*
 * When outAnim ends, calls setGoneOrInvisible(false) on the given card and tells the virtual
 * card's listener, if set, that the flip finished. It then removes every listener from outAnim, so
 * this one fires once per attachment.
 */
package card.animation

import android.animation.Animator
import app.ui.text.setGoneOrInvisible
import com.google.android.material.card.MaterialCardView
import jaja.co.uk.presentation.common.widgets.card.VirtualCardView

internal class OutAnimationListener(private val card: MaterialCardView, private val virtualCard: VirtualCardView) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        card.setGoneOrInvisible(false)
        virtualCard.listener?.onFlipFinished()
        virtualCard.outAnim.removeAllListeners()
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationStart(animator: Animator) {

    }
}
