/*
 * Draws the text shifted vertically by an offset that AnalyticsBinderService computes from the
 * paint's integer font metrics and the current transformation method, then lets MaterialTextView
 * draw as usual. Measuring is sealed and keeps the superclass size, and every text change asks for
 * a new layout.
 */
package jaja.co.uk.presentation.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.textview.MaterialTextView
import typography.AnalyticsBinderService

open class NoPaddingTextView : MaterialTextView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        val metrics = paint.fontMetricsInt
        canvas.translate(0f, AnalyticsBinderService.getBaselineOffset(metrics, transformationMethod))


        super.onDraw(canvas)
    }

    /**
     * Don't override this method.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            measuredWidth,
            measuredHeight
        )

    }

    final override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Re-lay out after each text change, so the measured size and the drawing offset follow
        // the new content.
        requestLayout()
    }
}
