/*
 * Holds the reload icon shown above a PullRefresh layout, centred in a FrameLayout and fully
 * transparent at first. While the user drags, PullRefresh sets this view's height and the icon's
 * alpha and rotation from the pull progress. During a refresh, PullRefresh stores the spinning
 * animation in spinAnimation and plays it on the icon. hide() collapses the header and fades the
 * icon out together.
 */
package jaja.co.uk.presentation.common.widgets.swipeRefresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import app.animation.HeightAnimation
import app.serial.ChangedFlags
import androidx.appcompat.content.res.AppCompatResources
import jaja.asda.co.uk.R

/**
 * Header view for [PullRefresh].
 * Used to show refresh icon on pull down gesture.
 */

class HeaderRefreshView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    val refreshIcon = ImageView(context)
    /**
     * The height the header reaches at full pull progress; PullRefresh multiplies it by the
     * progress fraction.
     */
    val maxHeight = ChangedFlags.toPx(160)

    /**
     * Created and replaced by PullRefresh for each refresh; it stays null until the first refresh
     * starts.
     */
    var spinAnimation: RotateAnimation? = null

    init {
        refreshIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_reload))
        // Starts invisible; PullRefresh raises the alpha as the pull progresses.
        refreshIcon.alpha = 0f
        addView(
            refreshIcon,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                .apply { gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL })
    }

    fun hide() {
        // Begins a 300 ms height animation from the header's current height, while the icon fades
        // out over 150 ms from whatever alpha the drag left it at.
        val heightAnimation = HeightAnimation(this, height)
        val alphaAnimation = AlphaAnimation(refreshIcon.alpha, 0f)
            .apply {
                interpolator = AccelerateInterpolator()
                // Keeps the faded-out state once the 150 ms alpha animation finishes, until the
                // height animation ends and clears it.
                fillAfter = true
                duration = 150
            }
        heightAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                refreshIcon.clearAnimation()
            }

            override fun onAnimationStart(animation: Animation?) {
                // The fade is started from the height animation's start callback, so both
                // animations begin in the same frame.
                refreshIcon.startAnimation(alphaAnimation)
            }
        })
        heightAnimation.duration = 300
        heightAnimation.interpolator = AccelerateDecelerateInterpolator()
        startAnimation(heightAnimation)
    }
}
