/*
 * Rejects PINs found in a fixed list of weak values, returning a localized error message, and
 * accepts anything else.
 */
package app.validation

import android.content.Context
import jaja.asda.co.uk.R
import validator.CardItem
import validator.Validator

class WeakPinValidator(private val context: Context) : Validator<String> {

    override fun validate(pin: String): CardItem {
        return validatePin(pin)
    }

    /**
     * Entries are four-character strings compared whole, so neither trimming nor length checks
     * apply.
     */
    val weakPins = arrayOf(
        "0000",
        "0123",
        "1111",
        "1234",
        "1379",
        "2222",
        "2345",
        "3210",
        "3333",
        "3456",
        "4321",
        "4444",
        "4567",
        "5432",
        "5555",
        "5678",
        "6543",
        "6666",
        "6789",
        "7654",
        "7777",
        "7890",
        "8765",
        "8888",
        "9876",
        "9999"
    )

    /**
     * Validates the Pin
     *
     * @param input the PIN to check
     * @return valid, or invalid with an errorMessage
     */
    fun validatePin(input: String): CardItem = when {
        // The match is exact, so "1234 " or "12345" are not found and count as valid.
        weakPins.contains(input) -> CardItem(
            isValid = false,
            errorMessage = context.getString(R.string.enter_more_secure_pin)
        )
        else -> CardItem.VALID
    }

}
