/*
 * Click handler that expands or collapses the support list on the help screen and rotates the
 * support hours arrow to match. Expanding measures the list at its parent's width with unbounded
 * height, starts it at zero height and animates it open. Collapsing animates down from the list's
 * current measured height. Both directions use a duration derived from that height.
 */
package app.help.livechat

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import app.ui.text.CollapseAnimation
import app.ui.text.ExpandAnimation
import jaja.co.uk.presentation.screens.more.help.HelpFragment

class SupportListToggleAction(private val fragment: HelpFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment.binding) {
            // Only a gone list counts as collapsed; any other visibility takes the collapse
            // branch.
            if (rvSupport.visibility == View.GONE) {
                ObjectAnimator.ofFloat(
                    vSupportHours.imageviewArrow,
                    View.ROTATION,
                    0f,
                    180f
                ).setDuration(300)
                    .start()
                // Measure the full list height, then grow it from zero
                rvSupport.measure(
                    View.MeasureSpec.makeMeasureSpec((rvSupport.parent as View).width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val supportListHeight = rvSupport.measuredHeight
                // Height is zeroed before showing so the list does not flash at full size before
                // the animation grows it.
                rvSupport.layoutParams.height = 0
                rvSupport.visibility = View.VISIBLE
                val animation: Animation = ExpandAnimation(supportListHeight, rvSupport)
                // Duration in milliseconds equals the height in density-independent pixels, e.g.
                // 480 px at density 3 gives 160 ms.
                animation.duration =
                    (supportListHeight / rvSupport.context.resources.displayMetrics.density).toInt().toLong()
                animation.interpolator = AccelerateDecelerateInterpolator()
                rvSupport.startAnimation(animation)
            } else {
                ObjectAnimator.ofFloat(
                    vSupportHours.imageviewArrow,
                    View.ROTATION,
                    180f,
                    360f
                ).setDuration(300)
                    .start()
                val supportListHeight = rvSupport.measuredHeight
                val animation: Animation = CollapseAnimation(supportListHeight, rvSupport)
                animation.duration =
                    (supportListHeight / rvSupport.context.resources.displayMetrics.density).toInt().toLong()
                animation.interpolator = AccelerateDecelerateInterpolator()
                rvSupport.startAnimation(animation)
            }
        }
    }
}
