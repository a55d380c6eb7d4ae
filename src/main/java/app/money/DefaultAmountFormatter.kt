/*
 * Implements AmountFormatter on US-locale currency patterns. formatToParts splits a two-decimal
 * amount into a symbol, whole and fraction part, and formatAmount builds one string with an
 * optional leading minus. Both get their DecimalFormat from createCurrencyFormat, which picks the
 * currency, sets the maximum fraction digits and can blank the symbol.
 */
package app.money

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class DefaultAmountFormatter : AmountFormatter {
    override fun formatToParts(amount: Double): AmountByParts {
        val format = createCurrencyFormat(null, 2, true)
        val currencySymbol: String = format.decimalFormatSymbols.currencySymbol
        val formatted = format.format(amount)
        // Strip the symbol and split the number at the decimal point
        val parts = formatted.replace(currencySymbol, "").split(".")
        return AmountByParts(
            currency = currencySymbol,
            amount = Amount(parts[0], parts[1])
        )
    }

    override fun formatAmount(
        amount: Double,
        negative: Boolean,
        currencyCode: String?,
        maxFractionDigits: Int,
        showSymbol: Boolean
    ): String {
        // A null code falls back to GBP here, so the companion's default currency is reached only
        // from formatToParts.
        val format = createCurrencyFormat(currencyCode ?: "GBP", maxFractionDigits, showSymbol)
        val formatted = format.format(amount)

        // The sign comes from the negative flag, not from the amount, and zero never gets one, so
        // zero with negative set gives "£0.00", not "-£0.00".
        return if (amount == 0.0) {
            formatted
        } else {
            if (negative) "-$formatted" else formatted
        }
    }

    private companion object {
        val usLocale: Locale = Locale.US
        /**
         * The !! asserts that the UK locale has a currency, and this runs when the companion is
         * first used.
         */
        val defaultCurrency: Currency =
            NumberFormat.getCurrencyInstance(Locale.UK).currency!!

        fun createCurrencyFormat(
            currencyCode: String?, maxFractionDigits: Int, showSymbol: Boolean
        ): DecimalFormat {
            val format = NumberFormat.getCurrencyInstance(usLocale)
            val currency =
                if (currencyCode == null) defaultCurrency else Currency.getInstance(currencyCode)

            format.maximumFractionDigits = maxFractionDigits
            format.currency = currency

            if (!showSymbol) {
                (format as DecimalFormat).apply {
                    // The getter returns a copy of the symbols, so the emptied symbol takes effect
                    // only through this reassignment.
                    decimalFormatSymbols = decimalFormatSymbols.apply {
                        currencySymbol = ""
                    }
                }
            }

            return format as DecimalFormat
        }
    }
}
