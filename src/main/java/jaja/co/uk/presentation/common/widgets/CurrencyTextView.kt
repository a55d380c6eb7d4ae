/*
 * A custom view that draws an amount as three separately styled text runs: currency, integer part
 * and fraction. It lays them out left to right. Styled attributes set the fonts' colour and sizes,
 * and the currency and fraction share the smaller size. setAmount stores new texts and requests
 * layout. onMeasure measures each run, computes its position and the view size, and draw paints
 * each run where onMeasure placed it. Accessibility reports the three texts joined together.
 */
package jaja.co.uk.presentation.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.content.res.ResourcesCompat
import jaja.asda.co.uk.R
import jaja.asda.co.uk.R.styleable as Styleables
import units.dpToPx

class CurrencyTextView(context: Context, attr: AttributeSet?) : View(context, attr) {

    /**
     * Holds one run's paint and text, plus its tight ink bounds and drawing position. onMeasure
     * fills in those last two.
     */
    class TextSlot {
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        val bounds = Rect()
        var text = ""

        var width = 0
        var height = 0

        var x = 0
        var y = 0

        fun measure() {
            // getTextBounds gives ink bounds relative to the baseline, so bounds.bottom is how far
            // the glyphs reach below it.
            paint.getTextBounds(text, 0, text.length, bounds)

            width = bounds.width()
            height = bounds.height()
        }
    }

    private val amount: String
        get() = currencyPart.text + integerPart.text + fractionPart.text

    private var totalWidth = 0
    private var totalHeight = 0
    private val integerPart = TextSlot()
    private val fractionPart = TextSlot()
    private val currencyPart = TextSlot()

    init {

        integerPart.paint.typeface = ResourcesCompat.getFont(context, R.font.num_01)
        fractionPart.paint.typeface = ResourcesCompat.getFont(context, R.font.caption_01)
        currencyPart.paint.typeface = ResourcesCompat.getFont(context, R.font.subtitle_01)

        val array = context.obtainStyledAttributes(attr, Styleables.currencyTextView)

        // Index 5 gives the colour for all three runs. Indices 3 and 4 give the integer and
        // fraction sizes.
        val colorIntegerPart = array.getColor(5, 0)
        val sizeIntegerPart = array.getDimension(3, 0F)
        val sizeFractionPart = array.getDimension(4, 0F)
        // When the attributes are absent, the texts default to a pound sign, "0" and "0".
        currencyPart.text = array.getString(0) ?: "\u00a3"
        integerPart.text = array.getString(2) ?: "0"
        fractionPart.text = array.getString(1) ?: "0"

        integerPart.paint.color = colorIntegerPart
        integerPart.paint.textSize = sizeIntegerPart

        fractionPart.paint.color = colorIntegerPart
        fractionPart.paint.textSize = sizeFractionPart

        currencyPart.paint.color = colorIntegerPart
        currencyPart.paint.textSize = sizeFractionPart

        array.recycle()

        // Passes the attribute texts through setAmount so that layout is requested for them.
        setAmount(currencyPart.text, integerPart.text, fractionPart.text)
    }

    fun setAmount(currency: String, intPart: String, decimalPart: String) {
        this.currencyPart.text = currency
        this.integerPart.text = intPart
        this.fractionPart.text = decimalPart

        requestLayout()
    }

    override fun draw(canvas: Canvas) {
        // super draws the background first, so the text paints over it.
        super.draw(canvas)

        canvas.drawText(
                integerPart.text,
                integerPart.x.toFloat(),
                integerPart.y.toFloat(),
                integerPart.paint
        )

        canvas.drawText(
                fractionPart.text,
                fractionPart.x.toFloat(),
                fractionPart.y.toFloat(),
                fractionPart.paint
        )

        canvas.drawText(
                currencyPart.text,
                currencyPart.x.toFloat(),
                currencyPart.y.toFloat(),
                currencyPart.paint
        )
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        info?.text = amount
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        currencyPart.measure()
        integerPart.measure()
        fractionPart.measure()

        // Width is the sum of the three ink widths plus a fixed 25 px.
        totalWidth = integerPart.width + fractionPart.width + currencyPart.width + 25
        // Height is the vertical padding plus the integer run's ink height plus 10 px.
        totalHeight = paddingTop + paddingBottom + integerPart.height + 10

        // drawText takes a baseline y, so the integer run's top lands at paddingTop when its ink
        // does not go below the baseline.
        val baseLine = paddingTop + integerPart.height

        integerPart.y = baseLine

        // Puts the top of the smaller runs 1dp below the integer top, allowing for the difference
        // in descent. Example: integer height 40, currency height 20, both bottoms 0 and 1dp =
        // 3px. Then y = top+40-(40-20-3) = top+23, and the currency ink spans top+3 to top+23.
        currencyPart.y = baseLine - (integerPart.height - currencyPart.height - 1.dpToPx + currencyPart.bounds.bottom - integerPart.bounds.bottom)
        fractionPart.y = baseLine - (integerPart.height - fractionPart.height - 1.dpToPx + fractionPart.bounds.bottom - integerPart.bounds.bottom)

        // Left to right: currency at the left padding, the integer 1dp after it, and the fraction
        // after the integer plus the s4 dimension.
        currencyPart.x = paddingLeft
        integerPart.x = currencyPart.x + currencyPart.width + 1.dpToPx
        fractionPart.x = integerPart.x + integerPart.width + resources.getDimensionPixelSize(R.dimen.s4)

        // The computed size is applied regardless of the incoming measure specs.
        setMeasuredDimension(totalWidth, totalHeight)
    }
}
