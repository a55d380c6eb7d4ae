package app.ui.text

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/** Grows the view's height from 0 to [targetHeight], then lets it wrap its content again. */
class ExpandAnimation(private val targetHeight: Int, private val view: View) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        view.layoutParams.height =
            if (interpolatedTime == 1f) android.view.ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}

/** Shrinks the view's height from [startHeight] to 0, then takes it out of the layout (GONE). */
class CollapseAnimation(private val startHeight: Int, private val view: View) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        if (interpolatedTime == 1f) {
            view.visibility = View.GONE
        } else {
            view.layoutParams.height = startHeight - (startHeight * interpolatedTime).toInt()
            view.requestLayout()
        }
    }

    override fun willChangeBounds(): Boolean = true
}
