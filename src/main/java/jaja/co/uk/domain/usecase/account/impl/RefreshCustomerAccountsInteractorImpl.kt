package jaja.co.uk.domain.usecase.account.impl

import agreements.AgreementStore
import api.ReceiptFetcher as AccountSyncer
import repository.AgreementRepository2

class RefreshCustomerAccountsInteractorImpl(
    private val repository: AgreementRepository2,
    private val syncer: AccountSyncer
) : AgreementStore {
    override suspend fun save(agreementId: String?) {
        //Load the stored account, fetch a fresh copy by its id and hand that copy to the repository
        val existingAccount = repository.loadAgreement(agreementId ?: return) ?: return
        // Nothing is synced when no stored account is found, and the sync uses the stored
        // account's id rather than agreementId.
        val freshAccount = syncer.syncAccount(existingAccount.id)
        //The fresh copy keeps the agreement type of the stored account
        freshAccount.agreementType = existingAccount.agreementType
        repository.save(freshAccount)
    }
}
