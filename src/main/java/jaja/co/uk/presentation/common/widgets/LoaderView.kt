/*
 * A horizontal row of CircleView dots whose count, colour and size come from styled attributes.
 * Each time the view is attached, every dot shrinks to zero and grows back once. The start is
 * staggered by 175 ms per dot, which produces a single wave. Without attributes, dotCount stays 0
 * and no dots are added.
 */
package jaja.co.uk.presentation.common.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import colors.ColorHelper
import app.ui.refresh.CircleView
import jaja.asda.co.uk.R.styleable as Styleables

class LoaderView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    private var dotCount: Int = 0
    private var dotColor: Int = 0
    private var dotSize: Int = 0

    init {
        orientation = HORIZONTAL

        // Any failure while reading attributes is only printed. The finally block still adds dots
        // using whichever fields were set.
        try {
            if (attributeSet != null) {
                val array = context.obtainStyledAttributes(attributeSet, Styleables.loaderView)
                try {
                    // Defaults to 4 dots.
                    dotCount = array.getInteger(1, 4)
                    dotColor = ColorHelper.ResourceColor.resolve(context, array.getResourceId(0, 0))
                    // A missing size resource id of 0 makes getDimension throw. Count and colour
                    // are already set by then, so the dots are added with size 0.
                    dotSize = resources.getDimension(array.getResourceId(2, 0)).toInt()
                } finally {
                    array.recycle()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            addDots()
        }
    }

    private fun addDots() {
        for (i in 0 until dotCount) {
            val dot = CircleView(context)
            dot.setColor(dotColor)

            val dotView = LinearLayout.LayoutParams(dotSize, dotSize)
            // Every dot gets a fixed 10 px margin on all sides.
            dotView.setMargins(10, 10, 10, 10)
            dotView.gravity = Gravity.CENTER

            dot.layoutParams = dotView
            addView(dot, i, dotView)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val animatorList = ArrayList<ObjectAnimator>()

        for (i in 0 until childCount) {
            val currentDot = getChildAt(i)

            val scaleDotX = ObjectAnimator.ofFloat<View>(currentDot, View.SCALE_X, 1f, 0f)
            // Shrinks for 350 ms, then REVERSE with one repeat grows back for 350 ms, 700 ms in
            // total. With 4 dots the last starts at 525 ms and ends at 1225 ms.
            scaleDotX.duration = 350
            scaleDotX.repeatMode = ObjectAnimator.REVERSE
            scaleDotX.repeatCount = 1
            // Dot i is delayed by i × 175 ms, half of one phase, so neighbouring dots overlap.
            scaleDotX.startDelay = (i * 175).toLong()

            val scaleDotY = ObjectAnimator.ofFloat<View>(currentDot, View.SCALE_Y, 1f, 0f)
            scaleDotY.duration = 350
            scaleDotY.repeatMode = ObjectAnimator.REVERSE
            scaleDotY.repeatCount = 1
            scaleDotY.startDelay = (i * 175).toLong()

            animatorList.add(scaleDotX)
            animatorList.add(scaleDotY)
        }
        animatorList.forEach { it.start() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Returns the count read from the attributes.
     */
    fun getCount(): Int = dotCount
}
