/*
 * Reads and changes the parameters of the stored agreement named "Credit Card agreement". It
 * offers a one-shot lookup, a write that goes through the parameter repository and is then saved
 * locally, and a live flow of one parameter built from the repository's observed agreement.
 */
package agreement2

import agreement.AgreementParam
import agreement.cardactivity.AgreementParamsInteractor
import app.auth3.AgreementParamRepository
import repository.AgreementRepository

class AgreementParamsInteractorImpl(
    private val agreementRepository: AgreementRepository,
    private val paramRepository: AgreementParamRepository
) : AgreementParamsInteractor {
    override suspend fun updateParam(
        param: AgreementParam, value: String
    ): List<AgreementParam> {
        // With no stored agreement, nothing is sent, the passed param keeps its old value and an
        // empty list is returned.
        val agreement = agreementRepository.findAgreement("Credit Card agreement") ?: return emptyList()
        param.paramValue = value
        // Copy the returned values onto the matching params of the stored agreement
        paramRepository.updateParam(agreement.id, param).params.forEach { param ->
            agreement.agreementParams?.firstOrNull {
                // A match needs both category and name to be equal, so returned params without a
                // stored counterpart are dropped.
                it.category == param.category && it.paramName == param.paramName
            }?.also {
                it.paramValue = param.paramValue
            }
        }
        agreementRepository.save(agreement)
        // The result is the saved agreement's own list, not the repository response.
        return agreement.agreementParams ?: emptyList()
    }

    override suspend fun findParam(paramName: String): AgreementParam? {
        return (agreementRepository.findAgreement("Credit Card agreement")
            ?.agreementParams
            ?: emptyList()).firstOrNull { it.paramName == paramName }
    }

    override fun getParam(paramName: String): AgreementByNameFlow {
        return AgreementsFlow(
            agreementRepository.observeAgreement("Credit Card agreement")
        ).let {
            AgreementByNameFlow(it, paramName)
        }

    }
}
