package app.homev2.topheader

import app.card.action.AccountTier
import app.cashback.CashbackBalance
import app.cashback2.Repository
import app.flow.FlowSource
import app.money.AmountFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class TopHeaderProviderImpl(
    val source : Repository,
    val preferences : AmountFormatter
) : FlowSource {

    override fun topHeaderFlow() : Flow<String?> {
        // Supplementary accounts or an empty cache skip the repository and emit one null, so no
        // header amount is shown.
        val cashBackBalance : Flow<CashbackBalance?> = if (source.accountTierProvider.accountTier() != AccountTier.SUPPLEMENTARY && !source.cache.isEmpty()) {
            source.cashbackBalances()
        } else {
            flowOf(null)
        }
        // Only balances that report themselves as available are shown in the header
        return cashBackBalance.map { balance ->
            balance?.takeIf { it.isAvailable() }?.let { preferences.format(it.awardBalance) }
        }
    }
}
