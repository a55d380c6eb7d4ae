package app.api.impl

import app.sytatro.OnboardAdditionalCardholderRequestBody
import app.auth3.CardholderRepository
import app.coroutines.AsyncRunner
import app.network.service.AccountApi
import cardholder.SytaTroDetails
import com.google.gson.annotations.SerializedName

class SytaTroApiImpl(
    private val api: AccountApi,
    private val dispatcher: AsyncRunner
) : CardholderRepository {

    data class ValidatePhoneNumberBody(
        @SerializedName("primaryCustomerId")
        val primaryCustomerId: String
    )

    override suspend fun fetchCardholderList(body: OnboardAdditionalCardholderRequestBody) =
        dispatcher.run {
            /**
             * The whole request body is passed as the primaryCustomerId argument.
             */
            api.getAdditionalCardholderList(
                primaryCustomerId = body
            )
        }


    override suspend fun fetchCardholderDetails(customerId: Long, effective: String) =
        dispatcher.run {
            api.getAdditionalCardholderDetails(customerId, effective)
        }

    /**
     * The result is discarded. A rejected number reaches the caller only as a thrown error.
     */
    override suspend fun validatePhoneNumber(customerId: String, phoneNumber: String) {
        dispatcher.run {
            api.validateCardholderPhoneNumber(
                customerId,
                phoneNumber
            )
        }
    }

    /**
     * Returns Unit. Failures from addAdditionalCardholder propagate to the caller.
     */
    override suspend fun submitSytaTroDetails(requestBody: SytaTroDetails) {
        dispatcher.run {
            api.addAdditionalCardholder(requestBody)
        }
    }
}
