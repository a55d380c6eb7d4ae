package validator

/**
 * The outcome of a Validator: valid, or invalid with the messages to show.
 */
class CardItem(val isValid: Boolean, val errorMessages: List<String> = emptyList()) {

    constructor(isValid: Boolean, errorMessage: String) : this(isValid, listOf(errorMessage))

    companion object {
        @JvmField
        val VALID = CardItem(true)
        @JvmField
        val INVALID = CardItem(false)
    }
}
