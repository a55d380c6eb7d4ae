/*
 * Loads one customer account by id through the receipts member of a ReceiptFetchImpl, which is
 * imported here under the alias CustomerAccountAPIImpl.
 */
package app.api.impl

import app.account.model.CustomerAccount as CreditAccountEntry
import app.api.impl.ReceiptFetchImpl as CustomerAccountAPIImpl

class CustomerAccountLoadContinuation(
    private val customerAccountApi: CustomerAccountAPIImpl,
    private val accountId: Long
) : SuspendCall<CreditAccountEntry>() {
    override suspend fun invoke() = customerAccountApi.receipts.getCustomerAccount(accountId)
}
