/*
 * Checks the identity validators case by case through their validate results: PIN strength,
 * passcode patterns, email, CVV, last four card digits, card expiry, and a phone length check
 * keyed by region. Each result is read through isValid, and the weak PIN's also through its
 * errorMessages list.
 */
package app.validation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import phone.Region
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentityValidatorsTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun weakPinsAreRefusedWithTheirMessage() {
        val validator = WeakPinValidator(context)
        val weak = validator.validate("1234")
        assertFalse(weak.isValid)
        assertEquals(listOf(context.getString(jaja.asda.co.uk.R.string.enter_more_secure_pin)), weak.errorMessages)
        assertTrue(validator.validate("4829").isValid)
    }

    @Test
    fun repeatingOrSequentialPasscodesAreRefused() {
        val validator = RepeatingDigitsValidator()
        // Refused codes are one digit repeated, an alternating pair, a repeated triple, or runs
        // stepping up or down by one; 78901, which steps through 9 to 0, is expected to pass.
        listOf("11111", "12121", "12312", "34567", "76543").forEach { assertFalse(it, validator.validate(it).isValid) }
        listOf("19374", "78901").forEach { assertTrue(it, validator.validate(it).isValid) }
    }

    @Test
    fun emailNeedsOneAtAndASingleDotDomain() {
        val validator = EmailValidator(context)
        assertTrue(validator.validate("jane.doe@mail.com").isValid)
        // Refused, in order: no dot in the domain, two at signs, a leading dot, a domain with two
        // dots, and a one-letter last part.
        listOf("jane@mail", "a@b@c.com", ".jane@mail.com", "jane@mail.example.com", "jane@mail.c").forEach {
            assertFalse(it, validator.validate(it).isValid)
        }
    }

    @Test
    fun cardDetailsValidators() {
        assertTrue(CvvValidator(context).validate("123").isValid)
        assertFalse(CvvValidator(context).validate("12a").isValid)
        assertTrue(CardLastFourValidator(context).validate("1234").isValid)
        assertFalse(CardLastFourValidator(context).validate("123").isValid)

        val expiry = ExpiryDateValidator(context)
        // The year comes from the clock as the last two digits of next year, so the valid input is
        // always December of the following year whenever the test runs.
        val nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1) % 100
        assertTrue(expiry.validate("12/%02d".format(nextYear)).isValid)
        // 13 is no month, 01/20 lies in the past, and a one-digit month with a four-digit year is
        // not accepted.
        assertFalse(expiry.validate("13/%02d".format(nextYear)).isValid)
        assertFalse(expiry.validate("01/20").isValid)
        assertFalse(expiry.validate("1/2030").isValid)
    }

    @Test
    fun phoneLengthDependsOnTheRegion() {
        // PostalCodeLengthValidator is checked with phone numbers paired with a Region: the
        // 11-digit English number passes, the 10-digit one fails, and an 11-digit German number
        // passes.
        val validator = PostalCodeLengthValidator()
        assertTrue(validator.validate(util.Pair("07700 900123", Region.ENGLAND)).isValid)
        assertFalse(validator.validate(util.Pair("07700 90012", Region.ENGLAND)).isValid)
        assertTrue(validator.validate(util.Pair("0151 2345678", Region.GERMANY)).isValid)
    }
}
