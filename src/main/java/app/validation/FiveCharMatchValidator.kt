package app.validation

import validator.CardItem
import validator.Validator

class FiveCharMatchValidator : Validator<Pair<String, String>> {
    override fun validate(pair: Pair<String, String>): CardItem {
        val (first, second) = pair
        // Valid only when first has exactly five characters and equals second.
        return if (first.length == 5 && first == second) CardItem.VALID else CardItem.INVALID
    }

    /** The passcode and its confirmation entry, as the passcode screens pass them. */
    fun validate(first: String, second: String): CardItem = validate(first to second)
}
