package app.validation

import app.validation.ServiceP.ValueState

/**
 * Checks a new password against the four rules the create-password screen shows, one state per
 * rule: at least eight characters, an upper-case letter, a lower-case letter and a digit.
 */
class PasswordValidator {

    fun validate(password: String?): Snapshot {
        val value = password.orEmpty()
        return Snapshot(
            primary = stateOf(value.length >= MIN_LENGTH),
            secondary = stateOf(value.any { it.isUpperCase() }),
            tertiary = stateOf(value.any { it.isLowerCase() }),
            quaternary = stateOf(value.any { it.isDigit() })
        )
    }

    private fun stateOf(passes: Boolean) = if (passes) ValueState.VALID else ValueState.INVALID

    data class Snapshot(
        val primary: ValueState,
        val secondary: ValueState,
        val tertiary: ValueState,
        val quaternary: ValueState
    ) {
        fun isValid(): Boolean = listOf(primary, secondary, tertiary, quaternary).all { it == ValueState.VALID }
    }

    private companion object {
        const val MIN_LENGTH = 8
    }
}
