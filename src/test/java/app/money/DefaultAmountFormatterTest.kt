/*
 * Checks the amount formatter on traced values. 1234.5 becomes "£1,234.50", the negative flag puts
 * the minus before the symbol, and zero stays unsigned even when flagged. 7.129 in EUR rounds to
 * "€7.13", and four decimals without a symbol give "12.3457".
 */
package app.money

import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultAmountFormatterTest {
    private val formatter: AmountFormatter = DefaultAmountFormatter()

    @Test
    fun formatsPoundsWithSignFromTheNegativeFlagAndNeverOnZero() {
        assertEquals("£1,234.50", formatter.format(1234.5))
        assertEquals("-£1,234.50", formatter.format(1234.5, negative = true))
        assertEquals("£0.00", formatter.format(0.0, negative = true))
        assertEquals("€7.13", formatter.format(7.129, currency = "EUR"))
        assertEquals("12.3457", formatter.format(12.345678, decimals = 4, showSymbol = false))
    }

    @Test
    fun splitsIntoSymbolWholeAndFraction() {
        // formatToParts splits 1000.05 into the symbol "£", the grouped whole part "1,000" and the
        // two-digit fraction "05".
        assertEquals(AmountByParts("£", Amount("1,000", "05")), formatter.formatToParts(1000.05))
    }
}
