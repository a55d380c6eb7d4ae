/*
 * Checks a card number typed by the user and returns a CardItem that is either valid or carries a
 * localized error string from the context. The checks run in order (empty, length, digits, then
 * Luhn), and the first one that fails picks the message.
 */
package app.validation

import android.content.Context
import jaja.asda.co.uk.R
import java.util.regex.Pattern
import validator.CardItem
import validator.Validator

class CardNumberValidator(private val context: Context) : Validator<String> {
    override fun validate(cardNumber: String): CardItem {
        return validateCardNumber(cardNumber)
    }

    fun validateCardNumber(input: String): CardItem {
        // Only spaces are removed, so "4111 1111 1111 1111" becomes 16 digits, while dashes stay
        // and make the length check fail.
        val cardNum = input.replace(" ", "")
        return when {
            cardNum.isEmpty() -> CardItem(
                isValid = false, errorMessage = context.getString
                    (R.string.add_card_error_card_number_required)
            )
            cardNum.length != 16 -> CardItem(
                isValid = false,
                errorMessage = context.getString(R.string.add_card_error_invalid_card_length)
            )
            !cardNum.all { it.isDigit() } -> CardItem(
                isValid = false,
                errorMessage = context.getString(R.string.add_card_error_number_invalid)
            )
            else -> validateLuhnAlgorithm(cardNum)
        }
    }

    /**
     * Checks the card number against the Luhn checksum.
     *
     * @param input the card number, digits only
     * @return valid, or invalid with an error message
     */
    private fun validateLuhnAlgorithm(input: String): CardItem {
        return if (input.length > 1) {
            val digits = input.map { Character.getNumericValue(it) }

            // (length - index + 1) is even for the last digit and every second one before it, so
            // for 16 digits indices 1, 3 … 15 are kept and 0, 2 … 14 are doubled, with doubles of
            // 5 to 9 reduced by 9; "4111111111111111" sums to 8 + 7×2 + 8 = 30.
            val sum = input.length.let { length ->
                digits.mapIndexed { index, digit ->
                    if ((length - index + 1) % 2 == 0) {
                        // Every second digit counting back from the last one is kept,
                        // the others are doubled.
                        digit
                    } else if (digit >= 5) {
                        (digit * 2) - 9
                    } else {
                        digit * 2
                    }
                }.sum()
            }

            if (sum % 10 == 0) CardItem.VALID else CardItem(
                false,
                context.getString(R.string.add_card_error_number_invalid)
            )
        } else {
            CardItem(
                false,
                context.getString(R.string.add_card_error_number_invalid)
            )
        }
    }

    companion object {
        /**
         * Visa patterns start with 4, and Mastercard ones start with 51 to 55 and have at most 16
         * digits.
         */
        val VISA_REGEX = Pattern.compile("^4\\d*$")
        val MASTERCARD_REGEX = Pattern.compile("^5[1-5]\\d{0,14}$")
    }
}
