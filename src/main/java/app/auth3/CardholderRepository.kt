package app.auth3

import app.sytatro.OnboardAdditionalCardholderRequestBody
import cardholder.SytaTroDetails
import customer.AdditionalCardholder

/**
 * Additional cardholders of the account: list, details, phone-number check and adding one.
 */
interface CardholderRepository {
    suspend fun fetchCardholderList(body: OnboardAdditionalCardholderRequestBody): List<AdditionalCardholder>

    suspend fun fetchCardholderDetails(customerId: Long, effective: String): AdditionalCardholder

    suspend fun validatePhoneNumber(customerId: String, phoneNumber: String)

    suspend fun submitSytaTroDetails(requestBody: SytaTroDetails)
}
