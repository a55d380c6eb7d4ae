/*
 * Plain phone number split into an optional country code and number.
 */
package app.account.model

data class PhoneNumber(
    val countryCode: String?,
    val number: String?
)
