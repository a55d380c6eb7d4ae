/*
 * Checks phone number formatting for display and for the back end, using traced examples.
 */
package app.phoneinput

import app.money.PhoneNumberFormat
import app.phone2.PhoneNumber
import org.junit.Assert.assertEquals
import org.junit.Test
import phone.Region

class PhoneNumberFormatterTest {

    @Test
    fun typedNumberIsCutToItsRegionsLengthAndGrouped() {
        val formatter = PhoneNumberFormatter()

        assertEquals("07700 900123", formatter.formatPhone("07700900123", Region.ENGLAND))
        // Non-digits are dropped and "770090012399" is cut to ten digits before grouping as "7700
        // 900123"; the Irish "8712345678" likewise loses its last digit.
        assertEquals("7700 900123", formatter.formatPhone("7700-900-12399", Region.ENGLAND))
        assertEquals("871 234567", formatter.formatPhone("8712345678", Region.IRELAND))
    }

    @Test
    fun numberSentToTheBackEndCarriesThePrefixWithoutTheNationalZero() {
        // formatNumber drops the national leading zero and any spaces, then adds the region's
        // prefix, +44 or +353.
        assertEquals("+447700900123", PhoneNumber(Region.ENGLAND, "07700900123").formatNumber())
        assertEquals("+353871234567", PhoneNumber(Region.IRELAND, "87 123 4567").formatNumber())
        // In UI mode a zero right after the prefix is removed while the spacing is kept.
        assertEquals("+44 7700 900123", PhoneNumberFormat.format("+44 07700 900123", PhoneNumberFormat.Mode.UI))
    }
}
