package app.validation

import android.content.Context
import jaja.asda.co.uk.R
import validator.CardItem
import validator.Validator

class EmailValidator(private val context: Context) : Validator<String> {
    fun defaultEmailErrors() = with(context) {
        listOf(
            getString(R.string.email_validation_error_default_first_part),
            getString(R.string.email_validation_error_default_second_part),
        )
    }

    fun illegalCharacterEmailErrors() = with(context) {
        listOf(
            getString(R.string.email_validation_error_contains_illegal_characters_first_part),
            getString(R.string.email_validation_error_contains_illegal_characters_second_part),
        )
    }

    override fun validate(email: String) = validateEmail(email)

    fun validateEmail(
        email: String,
    ): CardItem {

        /**
         * The whole address must be at most 60 characters long and contain exactly one '@'.
         *
         * The Localpart:
         *
         * Must not be empty and must start and end with a letter or digit.
         *
         * Domain:
         *
         * Must have : a period (.)
         *
         * May consist of: Letters a-z upper or lower case, digits 0-9, periods (.), underscores( _ )
         *
         * Must not: be empty, start or end with anything but a letter or digit.
         *
         * The domain must have exactly one period, and the TLD portion after it must be
         * Letters a-z upper or lower case and be between 2-6 characters
         */

        val parts = email.split("@")

        // Splitting on "@" gives 3 parts for "a@b@c" and 1 part for "ab", so both are rejected
        // here.
        if (email.length > 60 || parts.size != 2) return CardItem(
            errorMessages = defaultEmailErrors(),
            isValid = false
        )

        val localPart = parts[0]
        val domain = parts[1]

        // An empty local part gets the default messages. A bad first or last character gets the
        // illegal-character messages.
        val localPartErrors = if (localPart.isEmpty()) defaultEmailErrors() else when {
            !localPart.first().isLetterOrDigit() -> illegalCharacterEmailErrors()
            !localPart.last().isLetterOrDigit() -> illegalCharacterEmailErrors()

            localPart.contains("..") -> illegalCharacterEmailErrors()

            else -> null
        }

        if (localPartErrors != null) return CardItem(
            errorMessages = localPartErrors,
            isValid = false
        )

        // Every domain failure uses the default messages. isLetterOrDigit accepts any Unicode
        // letter, not only a-z.
        val domainErrors = if (domain.isEmpty()) defaultEmailErrors() else when {
            // Check: Start or end with anything but a letter or digit.
            !domain.first().isLetterOrDigit() -> defaultEmailErrors()
            !domain.last().isLetterOrDigit() -> defaultEmailErrors()

            !domain.contains(".") -> defaultEmailErrors()

            domain.contains("..") -> defaultEmailErrors()

            domain.any {
                // Check: Letters a-z upper or lower case, digits 0-9, periods and underscores only.
                !it.isLetterOrDigit() && it != '.' && it != '_'
            } -> defaultEmailErrors()

            else -> null
        }

        if (domainErrors != null) return CardItem(
            errorMessages = domainErrors,
            isValid = false
        )

        // "mail.example.com" splits into 3 parts and is rejected. Subdomains are not accepted.
        val split = domain.split(".")
        val topLevelDomainErrors = when {
            // Check: exactly one period, with the top level domain after it
            split.size != 2 -> defaultEmailErrors()

            split.last().run {
                // This accepts lengths 2 through 6. "ab.c" fails because its top level domain has
                // only 1 letter.
                val inRange = this.length in 6 downTo 2
                val allLetters = all { it.isLetter() }
                !(inRange && allLetters)
            } -> defaultEmailErrors()

            else -> null
        }

        if (topLevelDomainErrors != null) return CardItem(
            errorMessages = topLevelDomainErrors,
            isValid = false
        )

        return CardItem.VALID
    }
}
