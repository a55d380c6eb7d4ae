/*
 * A numeric edit text that stores its amount as a BigDecimal and rewrites its own text as the
 * formatted amount. Each user edit passes through valueWatcher. The watcher strips non-digits,
 * reads the digits as whole units or as hundredths, caps the result at maxAllowedValue, stores it,
 * re-formats it with refreshText and notifies listener. setValue uses the same cap, store and
 * notify path. refreshText detaches the watcher while writing text, so its own writes are not read
 * back as input.
 */
package jaja.co.uk.presentation.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.regex.Pattern
import jaja.asda.co.uk.R.styleable as Styleables
import typography.AnalyticsBinderService as TextMetrics

class CurrencyEditText(context: Context, attributeSet: AttributeSet?) :
    AppCompatEditText(context, attributeSet) {

    companion object {

        /**
         * Example: input "£12.34" gives the digits "1234". With fractionMode 1 this becomes 1234.
         * In any other mode it becomes 1234.00 / 100 = 12.34. Blank digits give null when nullable
         * and zero otherwise.
         */
        fun applyInput(amountText: CurrencyEditText, input: String) {
            val digitsOnly = Pattern.compile("[^\\d]").matcher(input).replaceAll("")

            if (digitsOnly.isBlank()) {
                amountText.setInternalValue(if (amountText.nullable) null else BigDecimal(0.0))
            } else {
                var amount = if (amountText.fractionMode == 1) {
                    BigDecimal(digitsOnly)
                } else {
                    // setScale(2) comes first because divide(BigDecimal, RoundingMode) keeps the
                    // dividend's scale. So "5" becomes 5.00 / 100 = 0.05 instead of rounding to 0.
                    BigDecimal(digitsOnly).setScale(2, RoundingMode.FLOOR)
                        .divide(BigDecimal(100), RoundingMode.FLOOR)
                }

                amountText.maxAllowedValue?.let {
                    // The Double goes through toString, so 99.99 becomes exactly 99.99 rather than
                    // its binary expansion.
                    val maxValue = BigDecimal(it.toString())

                    if (amount > maxValue) amount = maxValue
                }

                amountText.setInternalValue(amount)
            }
        }

        /**
         * Only the number pattern comes from this locale. The currency is replaced by the one
         * below.
         */
        val locale: Locale = Locale.US

        /**
         * Uses the UK locale's currency, or GBP if that lookup gives null.
         */
        val currency: Currency = NumberFormat.getCurrencyInstance(Locale.UK).currency
            ?: Currency.getInstance("GBP")
    }

    interface ValueListener {
        fun onValueChanged(value: Double?)
    }

    /**
     * Null means an empty field. Only applyInput on a nullable field stores null, because setValue
     * turns null into zero.
     */
    private var value: BigDecimal? = null

    private val nullable: Boolean

    var listener: ValueListener? = null

    val formatter: DecimalFormat

    private val fractionMode: Int

    /**
     * Set custom max value for [ValueListener.onValueChanged]
     */
    var maxAllowedValue: Double? = null

    /**
     * The text most recently written by refreshText. The watcher compares against it to skip its
     * own output.
     */
    private var formattedText = ""

    val valueWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            val toString = editable.toString()

            // Text equal to the last formatted output means nothing new was typed. Empty text is
            // always processed so that a cleared field becomes zero or null.
            if (toString.isNotEmpty() && toString == formattedText) return

            applyInput(this@CurrencyEditText, toString)

            refreshText()

            listener?.onValueChanged(value?.toDouble() ?: 0.0)
        }

        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
//            Nothing to do
        }

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
//            Nothing to do
        }
    }

    init {
        val array = context.obtainStyledAttributes(attributeSet, Styleables.currencyEditText)

        // Attributes are read by index within the currencyEditText styleable.
        val showSymbol = array.getBoolean(2, false)
        nullable = array.getBoolean(0, false)
        fractionMode = array.getInt(1, 0)
        array.recycle()

        formatter = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
        formatter.currency = currency

        // Mode 1 shows whole units only. Any other mode uses the currency's own fraction digits.
        if (fractionMode == 1) {
            formatter.maximumFractionDigits = 0
        } else {
            formatter.maximumFractionDigits = currency.defaultFractionDigits
        }

        // Blanking the symbol leaves only the formatted number, for example "1,234.56".
        if (!showSymbol) {
            val symbols = formatter.decimalFormatSymbols
            symbols.currencySymbol = ""
            formatter.decimalFormatSymbols = symbols
        }

        // OR keeps any input-type flags already set and adds the number class.
        inputType = inputType or InputType.TYPE_CLASS_NUMBER

        addTextChangedListener(valueWatcher)
    }

    private fun setInternalValue(newValue: BigDecimal?) {
        value = newValue
        refreshText()
        listener?.onValueChanged(value?.toDouble() ?: 0.0)
    }

    fun refreshText() {
        // A null value shows as an empty field.
        formattedText = if (value == null) "" else formatter.format(value)

        removeTextChangedListener(valueWatcher)
        setText(formattedText)
        // The cursor goes to the end so that new digits are always appended.
        setSelection(formattedText.length)
        addTextChangedListener(valueWatcher)
    }

    fun getValue(): Double? = value?.toDouble()

    override fun onDraw(canvas: Canvas) {
        // Shifts the canvas down by the offset computed from the font metrics and the
        // transformation method before the normal drawing.
        val offset = TextMetrics.getBaselineOffset(paint.fontMetricsInt, transformationMethod)
        canvas.translate(0F, offset)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Pins the cursor after the last character whenever the selection moves.
        val newStart = text?.toString()?.length ?: 0
        setSelection(newStart)
    }

    /**
     * Null is treated as 0. The amount is used as given, without the division by 100 that typed
     * input gets. Going through toString keeps 0.1 as exactly 0.1.
     */
    fun setValue(amount: Double?) {
        var newValue = BigDecimal((amount ?: 0.0).toString())

        maxAllowedValue?.let {
            val maxValue = BigDecimal(it.toString())

            if (newValue > maxValue) newValue = maxValue
        }

        setInternalValue(newValue)
    }

    /**
     * Sets value without listener update
     */
    fun setWithoutUpdate(fixedAmount: Double?) {
        // Clears the listener only for this one call and restores it afterwards. The watcher stays
        // silent too, because refreshText detaches it.
        val saved = listener
        listener = null
        setValue(fixedAmount)
        listener = saved
    }
}
