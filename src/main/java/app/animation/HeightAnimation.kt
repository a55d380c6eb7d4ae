/*
 * Shrinks a view's layout height linearly from startHeight to zero, writing the height and
 * requesting layout on every animation frame.
 */
package app.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class HeightAnimation(private val view: View, private val startHeight: Int): Animation() {

    private val endHeight: Int = INITIAL_HEIGHT

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // Example: startHeight 200 at interpolatedTime 0.25 gives 200 + (0 - 200) * 0.25 = 150.
        val currentHeight = (startHeight + (endHeight - startHeight) * interpolatedTime)
        view.layoutParams.height = currentHeight.toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true

    companion object {

        private const val INITIAL_HEIGHT = 0
    }
}
