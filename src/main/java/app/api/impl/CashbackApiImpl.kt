/*
 * Puts the account and timeline services behind CashbackApi: each method runs one service call
 * inside the dispatcher and returns its result unchanged, except that a transfer amount is first
 * wrapped in a request body.
 */
package app.api.impl

import app.cashback.CashbackHistory
import app.network.service.AccountApi
import app.network.service.TimelineApi
import dispatch.AsyncRunner
import com.google.gson.annotations.SerializedName
import repository.CashbackApi

class CashbackApiImpl(
        private val transferService: AccountApi,
        private val historyService: TimelineApi,
        private val dispatcher: AsyncRunner
)  : CashbackApi {

    override suspend fun getCashbackSummary() =
            dispatcher{
                transferService.getCashBackSummary()
            }

    override suspend fun cashbackHistory(): CashbackHistory = dispatcher {
        // The arguments 0 and 200 are fixed here, so every call sends the same values and callers
        // cannot change them.
        historyService.getCashbackHistory(0, 200)
    }

    override suspend fun transferCashback(value: Double): Unit = dispatcher {
        transferService.transferCashback(TransferCashbackAmount(value))
    }

    /**
     * platform defaults to "ANDROID" and is not overridden in transferCashback.
     */
    data class TransferCashbackAmount(
            @SerializedName("value") val value: Double,
            @SerializedName("platform") val platform: String = "ANDROID"
    )
}
