package app.homev2.topheader

import app.card.action.AccountTier
import app.cashback.CashbackBalance
import app.cashback2.Repository
import app.flow.FlowSource
import app.money.AmountFormatter
import dorrerio.AccountType
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class TopHeaderProviderImpl(
    val source : Repository,
    val preferences : AmountFormatter
) : FlowSource {

    override fun items() : Flow<String?> {
        // Supplementary or non-default accounts skip the repository and emit one null, so no
        // header amount is shown.
        val cashBackBalance : Flow<CashbackBalance?> = if (source.cache.state != AccountTier.SUPPLEMENTARY && source.store.accountType.value == AccountType.DEFAULT) {
            flow { emit(source.updater.update(false)) }
        } else {
            flowOf(null)
        }
        // Only balances that report themselves as available are shown in the header
        return cashBackBalance.map { balance ->
            balance?.takeIf { it.isAvailable() }?.let { preferences.format(it.awardBalance) }
        }
    }
}
