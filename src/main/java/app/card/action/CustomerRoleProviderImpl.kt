/*
 * Holds the account tier, NONE until reset runs; reset sets it from the fetched customer: no
 * customer gives NONE, a supplementary customer SUPPLEMENTARY, any other PRIMARY.
 */
package app.card.action

import datasource.AccountActivityDataSource

class CustomerRoleProviderImpl(private val repository: AccountActivityDataSource) :CardActionHandler {

    private var role = AccountTier.NONE

    override fun getState(): AccountTier = role

    override suspend fun reset() {
        val customer = repository.fetchCustomer()

        role = when {
            customer == null -> AccountTier.NONE
            customer.isSupplementary -> AccountTier.SUPPLEMENTARY
            else -> AccountTier.PRIMARY
        }
    }
}
