/*
 * Animator listener that moves the home header's y to each animated value, skipping frames once
 * the fragment is no longer attached.
 */
package app.home

import android.animation.ValueAnimator
import jaja.co.uk.presentation.screens.home.BaseHomeFragment

class HeaderOffsetAnimatorListener(
    private val homeFragment: BaseHomeFragment
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // sanity checks
        if (!homeFragment.isAdded || homeFragment.isDetached || homeFragment.isRemoving) return

        runCatching {
            // Expects an Int-valued animator; runCatching swallows a failed cast or a binding
            // access error.
            homeFragment.binding.header.y = (animation.animatedValue as Int).toFloat()
        }
    }
}
