package app.validation

import validator.CardItem
import validator.Validator

class RepeatingDigitsValidator : Validator<String> {
    override fun validate(pin: String): CardItem {
        // The PIN must be non-empty and all digits, or toInt or pinDigits[0] throws.
        val pinDigits = pin.chunked(1).map { it.toInt() }

        val firstVariable = pinDigits[0]
        val allSame = pinDigits.all { it == firstVariable }

        // A PIN is weak when all its digits are the same, when it repeats in chunks of 2 or 3,
        // or when its digits count up or down by one.
        if (!allSame) {
            // "1212" splits into "12","12". A shorter tail like "1" in "12121" only has to occur
            // in "12".
            if (pin.isRepeatingChunks(2)) return CardItem.INVALID
            // "1231" splits into "123","1", and "1" occurs in "123", so it is rejected.
            if (pin.isRepeatingChunks(3)) return CardItem.INVALID

            var increment = pinDigits[0] // 1 in case of numbers like 1934
            // apply compares the value before the increment. "7890" passes, since after 9 the next
            // expected digit is 10.
            val orderedIncremental = pinDigits.all {
                it == increment.apply { increment++ } // true while each digit is one more than the one before
            }
            if (orderedIncremental) return CardItem.INVALID

            val earliestItem = pinDigits[0]
            var decrement = earliestItem // 9 in case of numbers like 9741
            val orderedDecremental = pinDigits.all {
                it == decrement.apply {
                    decrement--
                } // true while each digit is one less than the one before
            }

            if (orderedDecremental) return CardItem.INVALID

            return CardItem.VALID
        }

        return CardItem.INVALID
    }

    fun String.isRepeatingChunks(chunkSize: Int): Boolean {
        val chunks = this.chunked(chunkSize)
        val first = chunks[0]
        return chunks.all {
            when {
                // a shorter last chunk only has to occur within the first chunk
                it.length != first.length -> first.contains(it)
                else -> it == first
            }
        }
    }

}
