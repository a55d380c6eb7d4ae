/*
 * Checks the payment validators through isValid: sort code, account number and holder name for
 * bank details, a card number with its Luhn and length checks, a transfer amount against a limit,
 * and a cardholder name.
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentValidatorsTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun bankDetailsNeedAHolderAndEightCharacterSortCodeAndAccountNumber() {
        assertTrue(SortCodeValidator(context).validate("12-34-56").isValid)
        // The same six digits without dashes fail, so only the dashed eight-character form passes.
        assertFalse(SortCodeValidator(context).validate("123456").isValid)
        assertFalse(SortCodeValidator(context).validate("").isValid)
        assertTrue(AccountNumberValidator(context).validate("12345678").isValid)
        assertFalse(AccountNumberValidator(context).validate("1234567").isValid)
        assertFalse(AccountHolderNameValidator(context).validate("").isValid)
    }

    @Test
    fun cardNumberMustBeSixteenDigitsPassingLuhn() {
        val validator = CardNumberValidator(context)
        // Luhn on 4111 1111 1111 1111: the leading 4 doubles to 8, seven other doubled 1s give 14,
        // and eight undoubled 1s give 8, totalling 30; a final 2 makes 31 and fails.
        assertTrue(validator.validate("4111 1111 1111 1111").isValid)
        assertFalse(validator.validate("4111 1111 1111 1112").isValid)
        // Twelve digits give exactly one message, the card length one.
        assertEquals(
            context.getString(jaja.asda.co.uk.R.string.add_card_error_invalid_card_length),
            validator.validate("4111 1111 1111").errorMessages.single()
        )
        // Dashes with a last group of one digit are refused too.
        assertFalse(validator.validate("4111-1111-1111-1").isValid)
    }

    @Test
    fun transferAmountIsAboveZeroAndAtMostTheLimitAndHolderIsNotBlank() {
        val amount = BalanceTransferAmountValidator(context)
        // Each pair is amount then limit: zero fails, an amount equal to the limit passes, and one
        // penny above it fails.
        assertFalse(amount.validate(util.Pair(0.0, 500.0)).isValid)
        assertTrue(amount.validate(util.Pair(500.0, 500.0)).isValid)
        assertFalse(amount.validate(util.Pair(500.01, 500.0)).isValid)
        // A name of only spaces counts as blank.
        assertFalse(CardholderNameValidator(context).validate("  ").isValid)
        assertTrue(CardholderNameValidator(context).validate("A N Other").isValid)
    }
}
