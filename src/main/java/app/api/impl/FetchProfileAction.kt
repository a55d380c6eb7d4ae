/*
 * Runs one profile fetch for the stored customer id through the service of the injected
 * TransactionHistoryImpl, imported here under its alias.
 */
package app.api.impl

import app.api.impl.TransactionHistoryImpl as CustomerAPIImpl

// - - - - - - - - - - - - - - - -
// Fetch Profile info
// - - - - - - - - - - - - - - - -
class FetchProfileAction(
    private val api: CustomerAPIImpl,
    private val customerId: Long,
) {

    suspend operator fun invoke() =
        api.service.fetchProfile(customerId)
}
