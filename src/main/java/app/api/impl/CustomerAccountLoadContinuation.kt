package app.api.impl

/**
 * Fetches the account for the captured accountId each time invoke runs.
 */
class CustomerAccountLoadContinuation(
    private val customerAccountApi: CustomerAccountAPIImpl,
    private val accountId: Long
) : SuspendCall<CreditAccountEntry>() {
    override suspend fun invoke() = customerAccountApi.service.getCustomerAccount(accountId)
}
