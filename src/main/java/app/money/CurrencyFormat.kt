/*
 * Formats a numeric string as currency, using the default locale's pattern with the given currency
 * code's symbol, and falls back to the unformatted input when anything fails.
 */
package app.money

import jaja.co.uk.util.logging.Logger
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

@Suppress("TooGenericExceptionCaught")
fun formatCurrency(amount: String, currencyCode: String): String {
    return runCatching {
        val currency = Currency.getInstance(currencyCode)
        val numberFormat = NumberFormat.getCurrencyInstance()
        val decimalFormat = numberFormat as DecimalFormat
        val formatSymbols = DecimalFormat().decimalFormatSymbols.apply {
            this.currency = currency
            currencySymbol = currency.getSymbol(Locale.getDefault())
        }
        decimalFormat.decimalFormatSymbols = formatSymbols
        decimalFormat.format(amount.toDouble())
    }.getOrElse { exception ->
        Logger.errorWithCause(
            "Error parsing currency $currencyCode with amount $amount",
            exception
        )
        amount
    }
}
