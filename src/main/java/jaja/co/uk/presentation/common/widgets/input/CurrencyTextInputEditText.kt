/*
 * Keeps a BigDecimal amount behind a numeric text field and rewrites the text as a currency string
 * after each edit. An edit goes from afterTextChanged to updateValueFromText, which keeps only the
 * digits, turns them into an amount, caps it at maxAllowedValue and stores it through
 * setInternalValue. reformatText then writes the formatted string back with the watcher detached,
 * and formattedText remembers that string so the watcher can skip echoes of its own output.
 * setValue and setWithoutUpdate feed programmatic amounts through the same store, format and
 * notify path.
 */
package jaja.co.uk.presentation.common.widgets.input

import android.content.Context
import android.graphics.Canvas
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import jaja.asda.co.uk.R.styleable as Styleables
import typography.AnalyticsBinderService as TextOffsetCalculator
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

class CurrencyTextInputEditText(context: Context, attrs: AttributeSet?) :
    TextInputEditTextWithUserInteraction(context, attrs) {

    var maxAllowedValue: Double? = null

    var listener: OnAmountChangedListener? = null

    private var value: BigDecimal? = null

    var formattedText: String = ""

    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            val s = editable.toString()

            // Text equal to the last formatted output is this class's own rewrite, so it is
            // ignored; an empty string still passes, so clearing the field resets the value.
            if (s.isNotEmpty() && s == formattedText) {
                return
            }

            updateValueFromText(this@CurrencyTextInputEditText, s)
            reformatText()
            listener?.onAmountChanged(value?.toDouble() ?: 0.0)
        }
    }

    private fun setInternalValue(value: BigDecimal?) {
        this.value = value
        reformatText()
        listener?.onAmountChanged(this.value?.toDouble() ?: 0.0)
    }

    private val allowEmpty: Boolean
    private val integerMode: Int
    private val currencyFormat: DecimalFormat

    init {
        val typedArray = context.obtainStyledAttributes(attrs, Styleables.CurrencyTextInputEditText)
        val showSymbol = typedArray.getBoolean(2, false)
        // Attribute indices: 0 is allowEmpty, 1 is integerMode and 2 is showSymbol, all off or 0
        // by default.
        allowEmpty = typedArray.getBoolean(0, false)
        integerMode = typedArray.getInt(1, 0)
        typedArray.recycle()

        // US formatting fixes the grouping and decimal characters while the currency comes from
        // the UK instance; integerMode 1 prints no decimals, any other mode prints the currency's
        // default fraction digits.
        currencyFormat =
            (NumberFormat.getCurrencyInstance(US_LOCALE) as DecimalFormat).apply {
                currency = DEFAULT_CURRENCY
                if (integerMode == 1) {
                    maximumFractionDigits = 0
                } else {
                    maximumFractionDigits = DEFAULT_CURRENCY.defaultFractionDigits
                }
            }
        // Example: 1234.5 formats as "1,234.50" without the symbol and as "£ 1,234.50" with it.
        currencyFormat.decimalFormatSymbols =
            currencyFormat.decimalFormatSymbols.let {
                it.apply {
                    currencySymbol = if (showSymbol) "£ " else ""
                }
            }

        inputType = inputType or InputType.TYPE_CLASS_NUMBER

        addTextChangedListener(textWatcher)
        // The watcher is already attached, so setting the text from XML once more runs it through
        // parsing and formatting at start-up.
        setText(text)
    }

    fun reformatText() {
        formattedText = if (value == null) "" else currencyFormat.format(value)

        // The watcher is detached during the rewrite; otherwise setText would start
        // afterTextChanged again for the formatted string.
        removeTextChangedListener(textWatcher)
        setText(formattedText)
        // The cursor goes to the end so that new digits are always added on the right.
        setSelection(formattedText.length)
        addTextChangedListener(textWatcher)
    }

    fun getValue(): Double? {
        return value?.toDouble()
    }

    /**
     * The listener is detached around the call, so this one set fires no amount callback, and it
     * is restored afterwards.
     */
    fun setWithoutUpdate(fixedAmount: Double?) {
        val savedListener = listener
        listener = null
        setValue(fixedAmount)
        listener = savedListener
    }

    fun setValue(value: Double?) {
        // A null argument becomes zero; building from toString gives the short decimal form, so
        // 0.1 stays 0.1 and does not become the long binary expansion.
        var _value = BigDecimal((value ?: 0.0).toString())
        if (maxAllowedValue != null) {
            val max = BigDecimal(maxAllowedValue.toString())
            if (_value > max) {
                _value = max
            }
        }
        setInternalValue(_value)
    }

    override fun onDraw(canvas: Canvas) {
        val paint = paint
        val fontMetrics = paint.fontMetricsInt
        val offsetY = TextOffsetCalculator.getBaselineOffset(fontMetrics, transformationMethod)
        canvas.translate(0f, offsetY)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    interface OnAmountChangedListener {
        fun onAmountChanged(amount: Double?)
    }

    companion object {

        val US_LOCALE = Locale.US

        val DEFAULT_CURRENCY = NumberFormat.getCurrencyInstance(Locale.UK).currency

        /**
         * Every non-digit is removed, the decimal point and grouping included, so "£ 1,234.56"
         * becomes 123456; in the default mode that is divided by 100 to give 1234.56, and typing 7
         * then gives 1234567, which becomes 12345.67, so the digits shift in as pence.
         */
        private fun updateValueFromText(text: CurrencyTextInputEditText, s: String) {
            val pattern = Pattern.compile("[^\\d]")
            val matcher = pattern.matcher(s)
            val output = matcher.replaceAll("")
            // With no digits left, the value becomes null when allowEmpty is set and zero
            // otherwise.
            if (output.isBlank()) {
                text.setInternalValue(if (text.allowEmpty) null else BigDecimal(0.0))
                return
            }

            val res =
                if (text.integerMode == 1) {
                    BigDecimal(output)
                } else {
                    BigDecimal(output)
                        .setScale(2, BigDecimal.ROUND_FLOOR)
                        .divide(BigDecimal(100), BigDecimal.ROUND_FLOOR)
                }

            // An amount above maxAllowedValue is replaced by the maximum, so the text shows the
            // cap instead of what was typed.
            if (text.maxAllowedValue != null) {
                val max = BigDecimal(text.maxAllowedValue.toString())
                text.setInternalValue(if (res > max) max else res)
            } else {
                text.setInternalValue(res)
            }
        }
    }
}
