package cashback

import repository.CashbackApi

/** The earned cashback balance, as the back end's cashback summary reports it. */
class CashbackRepository(private val api: CashbackApi) {
    suspend fun getCashbackBalance(): Double = api.getCashbackSummary().getAwardBalance()
}
