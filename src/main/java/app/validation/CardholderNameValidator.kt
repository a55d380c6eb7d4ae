/*
 * Rejects a cardholder name only when it is blank, with a localized error message.
 */
package app.validation

import android.content.Context
import jaja.asda.co.uk.R
import validator.CardItem
import validator.Validator

class CardholderNameValidator(private val context: Context) : Validator<String> {

    override fun validate(cardholderName: String): CardItem {
        return validateCardholderName(cardholderName)
    }

    fun validateCardholderName(input: String): CardItem = when {
        // isBlank treats empty and whitespace-only names alike, so "   " fails, while any other
        // text, digits included, passes.
        input.isBlank() -> CardItem(
            isValid = false,
            errorMessage = context.getString(R.string.balance_transfer_card_holder_invalid)
        )
        else -> CardItem.VALID
    }

}
