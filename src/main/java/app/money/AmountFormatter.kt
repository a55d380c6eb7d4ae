package app.money

/** Formats money amounts for display; [DefaultAmountFormatter] is the implementation. */
interface AmountFormatter {
    fun formatToParts(amount: Double): AmountByParts

    fun formatAmount(
        amount: Double,
        negative: Boolean,
        currencyCode: String?,
        maxFractionDigits: Int,
        showSymbol: Boolean
    ): String

    /** [formatAmount] with the usual defaults: positive, GBP, two decimals, with the symbol. */
    fun format(
        value: Double,
        negative: Boolean = false,
        currency: String? = null,
        decimals: Int = 2,
        showSymbol: Boolean = true
    ): String = formatAmount(value, negative, currency, decimals, showSymbol)

    /** [format] with the usual defaults, called as a function. */
    operator fun invoke(value: Double, currencyCode: String? = null): String = format(value, currency = currencyCode)
}
