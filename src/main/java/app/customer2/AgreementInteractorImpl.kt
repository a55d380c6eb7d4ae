/*
 * Passes both StatementSource calls straight to AgreementRepository2 and adds no logic of its own.
 */
package app.customer2

import app.account.model.CustomerAccount
import app.customer.StatementSource
import kotlinx.coroutines.flow.Flow
import repository.AgreementRepository2

class AgreementInteractorImpl(
    private val agreementRepository: AgreementRepository2,
) : StatementSource {

    /**
     * load always asks for the fixed "Credit Card agreement" type, while observeStatements uses
     * the type its caller passes.
     */
    override suspend fun load() = agreementRepository.loadAgreement("Credit Card agreement")

    override fun observeStatements(agreementType: String): Flow<CustomerAccount?> {
        return agreementRepository.observeAgreement(agreementType)
    }
}
