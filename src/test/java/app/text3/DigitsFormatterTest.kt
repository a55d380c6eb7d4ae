/*
 * Checks DigitsFormatter.format. Non-digits are dropped, at most four digits are kept, and a slash
 * follows the first two once a third digit is typed.
 */
package app.text3

import org.junit.Assert.assertEquals
import org.junit.Test

class DigitsFormatterTest {

    @Test
    fun formatsTypedExpiryDigitsAsMonthSlashYear() {
        assertEquals("12/34", DigitsFormatter.format("1234"))
        assertEquals("12/34", DigitsFormatter.format("12 / 3456"))
        assertEquals("12/3", DigitsFormatter.format("1a23"))
        assertEquals("12", DigitsFormatter.format("12"))
        assertEquals("1", DigitsFormatter.format("1"))
    }
}
