/*
 * Provides an AppCompatEditText base that appends up to two input filters, chosen by XML
 * attributes, and attaches a UserInteractionWatcher when it is built. It reports
 * AUTOFILL_TYPE_NONE, so the autofill framework treats it as not fillable. Every draw first shifts
 * the canvas down by an offset that TextOffsetCalculator works out from the paint's font metrics,
 * and onDraw and onMeasure are final, so subclasses cannot change this drawing path.
 */
package jaja.co.uk.presentation.common.widgets.input

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import inputfilter.DefinitionRegistrar
import emoji.LoadCategoriesContinuation
import app.phone2.UserInteractionWatcher
import jaja.asda.co.uk.R.styleable as Styleables
import typography.AnalyticsBinderService as TextOffsetCalculator

open class CommonEditTextWithUserInteraction(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs) {

    private var applyFirstFilter: Boolean = true

    private var applySecondFilter: Boolean = false

    init {
        //take params
        attrs?.run {
            // Attribute indices 0 and 1 follow the order of the CommonEditTextWithUserInteraction
            // styleable; when attrs is null, both flags keep their field initializers.
            val typedArray = context.obtainStyledAttributes(this, Styleables.CommonEditTextWithUserInteraction)
            applyFirstFilter = typedArray.getBoolean(0, true)
            applySecondFilter = typedArray.getBoolean(1, true)
            typedArray.recycle()
        }

        //set filters
        if (applyFirstFilter) {
            // Adding to the current array keeps any filters already set; when both flags are on,
            // DefinitionRegistrar comes before LoadCategoriesContinuation.
            filters = filters + arrayOf(DefinitionRegistrar())
        }
        if (applySecondFilter) {
            filters = filters + arrayOf(LoadCategoriesContinuation())
        }

        addTextChangedListener(UserInteractionWatcher(this))
    }

    override fun getAutofillType(): Int {
        return AUTOFILL_TYPE_NONE
    }

    final override fun onDraw(canvas: Canvas) {
        val paint = paint
        val fontMetrics = paint.fontMetricsInt
        val offsetY = TextOffsetCalculator.getBaselineOffset(fontMetrics, transformationMethod)
        // Translating before super.onDraw moves everything TextView draws, cursor included, by
        // offsetY.
        canvas.translate(0f, offsetY)
        super.onDraw(canvas)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

}
