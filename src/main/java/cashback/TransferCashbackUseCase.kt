package cashback

import repository.CashbackApi

/** Moves [execute]'s amount of earned cashback to the card balance. */
class TransferCashbackUseCase(private val api: CashbackApi) {
    suspend fun execute(amount: Double) = api.transferCashback(amount)
}
