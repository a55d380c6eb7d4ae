package app.wallet

import app.customer.StatementSource

/**
 * The account figures the direct-debit amount options are checked against.
 */
class ProvisioningRepository(private val accounts: StatementSource) {

    suspend fun getCreditLimit(): Double = accounts.load().creditLimit
}
