package app.auth3

import agreement.Agreement
import agreement.AgreementParam
import agreement.ParamAgreements

/**
 * An agreement read by its id, and its settings (parameters) changed one at a time.
 */
interface AgreementParamRepository {
    suspend fun updateParam(agreementId: Long, param: AgreementParam): ParamAgreements

    suspend fun fetchAgreement(agreementId: Long): Agreement
}
