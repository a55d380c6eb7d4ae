/*
 * Handles only the end of the freeze animation on lvFreeze: it reverses that view's speed, calls
 * setGoneOrInvisible(true), clears isFrozen and reports onCardCopied to the card's listener, if
 * one is set.
 */
package card.animation

import android.animation.Animator
import app.databinding.FreezeCardBinding
import app.ui.text.setGoneOrInvisible
import jaja.co.uk.presentation.common.widgets.card.VirtualCardView

internal class FreezeAnimationListener(
    private val binding: FreezeCardBinding,
    private val virtualCard: VirtualCardView
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        val freezeAnimationView = binding.lvFreeze
        freezeAnimationView.reverseAnimationSpeed()
        freezeAnimationView.setGoneOrInvisible(true)
        virtualCard.isFrozen = false
        virtualCard.listener?.onCardCopied()
        // Drops every listener on lvFreeze, this one included, so this end handler fires once per
        // attachment.
        freezeAnimationView.removeAllAnimatorListeners()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}
