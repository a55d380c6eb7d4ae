/*
 * Supplies the first transaction confirmation whose id is not among the visited authorizations in
 * the customer's settings, or null if all are visited or none exist.
 */
package app.transaction.adapters

import app.auth3.TransactionsDataService
import app.customer.CustomerSettingsRepository
import app.transaction.ConfirmationSource
import jaja.co.uk.domain.entity.transactions.TransactionConfirmationDetails
import kotlinx.coroutines.flow.first

class TransactionAuthorisationDetailsInteractorImpl(
    private val service: TransactionsDataService,
    private val settingsProvider: CustomerSettingsRepository,
) : ConfirmationSource {
    override suspend fun fetchConfirmation(): TransactionConfirmationDetails? {
        // first() suspends until the settings flow emits once, then uses that single snapshot.
        val store = settingsProvider.getSettingsStore().first()
        val details = service.transactionDetails()
        return details.firstOrNull { it.transactionId !in store.visitedAuthorizations }
    }
}
