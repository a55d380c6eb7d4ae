package app.api.impl

import agreement.AgreementParam
import dispatch.AsyncRunner
import app.network.service.AccountApi
import app.auth3.AgreementParamRepository
import com.google.gson.annotations.SerializedName

/**
 * An [AgreementParamRepository] implementation that uses an [AccountApi] to make network requests.
 */
class UpdateParamApiImpl(
    private val api: AccountApi,
    private val dispatcher: AsyncRunner
) : AgreementParamRepository {

    /**
     * The agreementId chooses whose params are changed here or which agreement fetchAgreement reads.
     */
    override suspend fun updateParam(agreementId: Long, param: AgreementParam) =
        dispatcher.execute { api.updateParam(agreementId, param) }

    override suspend fun fetchAgreement(agreementId: Long) =
        dispatcher.execute { api.fetchAgreement(agreementId) }

    /**
     * Every field is required. The paramValue is always a String, so numbers or flags must be
     * passed as text.
     */
    data class UpdateParamBody(
        @SerializedName("agreementId")
        val agreementId: Long,
        @SerializedName("id")
        val id: Long,
        @SerializedName("category")
        val category: String,
        @SerializedName("paramName")
        val paramName: String,
        @SerializedName("paramValue")
        val paramValue: String
    )

}
