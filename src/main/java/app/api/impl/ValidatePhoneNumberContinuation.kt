/*
 * Holds a phone number and country code; calling the instance passes the number directly and the
 * code inside a ValidatePhoneNumberBody to validatePhoneNumber.
 */
package app.api.impl

internal class ValidatePhoneNumberContinuation(
    private val impl: SytaTroApiImpl,
    private val phoneNumber: String,
    private val countryCode: String
) {
    suspend operator fun invoke() {
        impl.api.validatePhoneNumber(
            phoneNumber,
            SytaTroApiImpl.ValidatePhoneNumberBody(countryCode)
        )
    }
}
