/*
 * Applies a DrawStyle to text paint. Fill switches the paint to fill mode, and a Stroke sets
 * stroke mode plus its width, miter, join, cap and path effect. Any other style, or a null paint,
 * leaves the paint unchanged.
 */
package app.text.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.graphics.StrokeCap
import app.graphics.StrokeJoin
import graphics.draw.DrawStyle
import graphics.draw.Fill
import graphics.draw.Stroke

/**
 * Span that may specify a [DrawStyle] to be applied to the text.
 */
class PaintStyleSpan(
    // DrawStyle applied to this span.
    val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        paint?.apply {
            // Qualified with this@PaintStyleSpan because inside apply a bare style means the
            // paint's own Paint.Style.
            if (this@PaintStyleSpan.style == Fill) {
                style = Paint.Style.FILL
            } else if (this@PaintStyleSpan.style is Stroke) {
                // The smart cast to Stroke holds because style is a val.
                val stroke = this@PaintStyleSpan.style
                style = Paint.Style.STROKE
                strokeWidth = stroke.width
                strokeMiter = stroke.miter
                // Joins other than Miter, Round and Bevel fall back to MITER. Caps other than
                // Butt, Round and Square likewise fall back to BUTT.
                strokeJoin = when {
                    stroke.join == StrokeJoin.Miter -> Paint.Join.MITER
                    stroke.join == StrokeJoin.Round -> Paint.Join.ROUND
                    stroke.join == StrokeJoin.Bevel -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                strokeCap = when {
                    stroke.cap == StrokeCap.Butt -> Paint.Cap.BUTT
                    stroke.cap == StrokeCap.Round -> Paint.Cap.ROUND
                    stroke.cap == StrokeCap.Square -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }

                pathEffect = when (stroke.pathEffect) {
                    else -> null
                }
            }
        }
    }
}
