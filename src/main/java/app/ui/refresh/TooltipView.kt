/*
 * A text view styled as a tooltip. The constructor sets padding, margins, text color and fill
 * color, raises it on the Z axis and uses a software layer. onDraw clears the canvas, paints a
 * rounded rectangle covering the view, then draws the text on top.
 */
package app.ui.refresh

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView

public class TooltipView(
    context: Context,
    attrs: AttributeSet?
) : NoPaddingTextView(context, attrs, R.style.caption01) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val rectF: RectF
        get() = rectFLazy.value

    /**
     * The lazy value is built once from the width and height at the first draw, so a later size
     * change keeps the first rectangle.
     */
    private val rectFLazy = lazy(RectFProvider())

    init {
        paint.setStyle(Paint.Style.FILL)
        val paddingHorizontal = resources.getDimensionPixelSize(R.dimen.s16)
        val paddingVertical = resources.getDimensionPixelSize(R.dimen.s16)
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        paint.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.cardTooltip))
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).also {
            it.setMargins(resources.getDimensionPixelSize(R.dimen.s16), 0, resources.getDimensionPixelSize(R.dimen.s16), 0)
        }
        setTextColor(context.getColor(R.color.textTooltip))
        // Int.MAX_VALUE as the Z value keeps the tooltip drawn above sibling views with lower
        // elevation.
        ViewCompat.setZ(this, Int.MAX_VALUE.toFloat())
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
    }

    override fun onDraw(canvas: Canvas) {
        // Clearing first empties the layer, so the area outside the rounded corners stays
        // transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.drawRoundRect(rectF, 20f, 20f, paint)
        super.onDraw(canvas)
    }

    private inner class RectFProvider : Function0<RectF> {

        override fun invoke(): RectF {
            return RectF(0f, 0f, width.toFloat(), height.toFloat())
        }

    }
}
