package app.auth3

import balancetransfer.BalanceTransferOffersContent
import balancetransfer.SubmitBalanceTransfer

/**
 * Balance transfer: the offers for a screen height and submitting a transfer.
 */
interface ViewModelRepository {
    suspend fun submitBalanceTransfer(body: SubmitBalanceTransfer)

    suspend fun offers(height: Long): BalanceTransferOffersContent
}
