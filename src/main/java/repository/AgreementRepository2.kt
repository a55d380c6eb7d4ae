package repository

import app.account.model.CustomerAccount
import kotlinx.coroutines.flow.Flow
import store.Store

/**
 * The stored customer accounts, found by the type of the agreement they belong to.
 */
interface AgreementRepository2 : Store<CustomerAccount, Long> {
    fun loadAgreement(agreementType: String): CustomerAccount?

    fun observeAgreement(agreementType: String): Flow<CustomerAccount?>
}
