/*
 * Implements CardholderRepository by forwarding each call to AccountApi inside the dispatcher's
 * execute. Listing and details return the API result as it is. Phone validation and submission
 * discard the result and return Unit, so callers get no response data from them.
 */
package app.api.impl

import app.sytatro.OnboardAdditionalCardholderRequestBody
import app.auth3.CardholderRepository
import dispatch.AsyncRunner
import app.network.service.AccountApi
import cardholder.SytaTroDetails
import com.google.gson.annotations.SerializedName

class SytaTroApiImpl(
    private val api: AccountApi,
    private val dispatcher: AsyncRunner
) : CardholderRepository {

    /**
     * Gson body holding a single primaryCustomerId string field.
     */
    data class ValidatePhoneNumberBody(
        @SerializedName("primaryCustomerId")
        val primaryCustomerId: String
    )

    override suspend fun fetchCardholderList(body: OnboardAdditionalCardholderRequestBody) =
        dispatcher.execute {
            /**
             * The whole request body is passed as the primaryCustomerId argument.
             */
            api.getAdditionalCardholderList(
                primaryCustomerId = body
            )
        }


    /**
     * The effective string is passed through unchanged alongside the numeric customer id.
     */
    override suspend fun fetchCardholderDetails(customerId: Long, effective: String) =
        dispatcher.execute {
            api.getAdditionalCardholderDetails(customerId, effective)
        }

    override suspend fun validatePhoneNumber(customerId: String, phoneNumber: String) {
        dispatcher.execute {
            api.validateCardholderPhoneNumber(
                customerId,
                phoneNumber
            )
        }
    }

    override suspend fun submitSytaTroDetails(requestBody: SytaTroDetails) {
        dispatcher.execute {
            api.addAdditionalCardholder(requestBody)
        }
    }
}
