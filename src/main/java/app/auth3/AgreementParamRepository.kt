package app.auth3

import agreement.AgreementParam
import agreement.ParamAgreements

/**
 * The settings (parameters) of an agreement: read them and change one.
 */
interface AgreementParamRepository {
    suspend fun updateParam(agreementId: Long, param: AgreementParam): ParamAgreements

    suspend fun fetchParams(agreementId: Long): ParamAgreements
}
