/*
 * Adapts AccountApi to the ViewModelRepository interface, running each balance transfer call
 * inside the injected AsyncRunner's execute block rather than calling the service directly.
 */
package app.api.impl

import app.auth3.ViewModelRepository
import app.network.service.AccountApi
import balancetransfer.BalanceTransferOffersContent
import balancetransfer.SubmitBalanceTransfer
import dispatch.AsyncRunner

internal class BalanceTransferApiImpl(
    private val service: AccountApi,

    private val dispatcher: AsyncRunner
) : ViewModelRepository {
    /**
     * The value from execute is dropped, so callers learn only that the call completed or threw.
     */
    override suspend fun submitBalanceTransfer(body: SubmitBalanceTransfer) {
        dispatcher.execute {
            service.submitBalanceTransfer(body)
        }
    }

    override suspend fun offers(height: Long): BalanceTransferOffersContent {
        return dispatcher.execute {
            service.offers(height)
        }
    }
}
