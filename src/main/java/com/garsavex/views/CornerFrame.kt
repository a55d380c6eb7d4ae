/*
 * RelativeLayout that fills its canvas with a color, then clears a rounded rectangle spanning the
 * whole canvas, so only the four corners keep the color before the children draw on top.
 */
package com.garsavex.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout

class CornerFrame(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {
    /**
     * Packed ARGB; the default 0 paints nothing, and setting a value invalidates the view so it
     * redraws.
     */
    var color: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    public override fun dispatchDraw(canvas: Canvas) {
        canvas.drawColor(color)

        val ovalANdPurfer = Paint()
        ovalANdPurfer.color = 0xFFFFFF
        ovalANdPurfer.alpha = 0
        ovalANdPurfer.isAntiAlias = true
        ovalANdPurfer.color = 0
        // CLEAR zeroes the covered pixels whatever the paint's color or alpha.
        ovalANdPurfer.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())

        // Radii of 32 are canvas pixels, not dp.
        canvas.drawRoundRect(rect, 32f, 32f, ovalANdPurfer)

        super.dispatchDraw(canvas)
    }
}
