package repository

import app.cashback.CashbackHistory
import app.cashback.CashbackInfo

/**
 * Cashback: its summary (balance, transfer allowed), its monthly history and a transfer.
 */
interface CashbackApi {
    suspend fun getCashbackSummary(): CashbackInfo

    suspend fun cashbackHistory(): CashbackHistory

    suspend fun transferCashback(value: Double)
}
