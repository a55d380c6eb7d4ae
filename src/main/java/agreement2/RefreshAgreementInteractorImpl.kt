/*
 * Refreshes a stored agreement by name by looking it up locally, fetching it again by its id
 * through the parameter repository and saving what comes back.
 */
package agreement2

import agreement.cardactivity.AgreementRepository as RefreshAgreementInteractor
import app.auth3.AgreementParamRepository
import repository.AgreementRepository

class RefreshAgreementInteractorImpl(
    private val agreementRepository: AgreementRepository,
    private val paramRepository: AgreementParamRepository,
) : RefreshAgreementInteractor {
    override suspend fun loadAgreement(agreementName: String) {
        // An unknown name returns quietly, without any fetch or save.
        val agreement = agreementRepository.findAgreement(agreementName) ?: return
        val agreementsParams = paramRepository.fetchAgreement(agreement.id)
        agreementRepository.save(agreementsParams)
    }
}
