/*
 * Draws a filled, anti-aliased circle in the color last passed to setColor, sized from the view
 * height.
 */
package app.ui.refresh

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

internal class CircleView(context: Context?) : View(context) {
    private var color = 0
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Get the center x, y and radius
        val cx = height / 2f
        val cy = height / 2f
        val radius = height / 2f
        val paint = Paint()
        paint.color = color
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL_AND_STROKE
        canvas.drawCircle(cx, cy, radius, paint)
    }

    fun setColor(color: Int) {
        this.color = color
        invalidate()
    }
}
