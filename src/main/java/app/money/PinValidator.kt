package app.money

import validator.CardItem
import validator.Validator

/**
 * Checks a one-time code as typed: 4 to 8 digits.
 */
class PinValidator : Validator<String> {
    override fun validate(value: String): CardItem =
        if (value.length in 4..8 && value.all { it.isDigit() }) CardItem.VALID else CardItem.INVALID
}
