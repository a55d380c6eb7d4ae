/*
 * Builds a cashback balance for one feature flag by combining the remote cashback summary with a
 * feature toggle. When the remote call throws, the locally stored award balance is used as the
 * summary. update picks the flag from the payout choice and runs the whole fetch on the IO
 * dispatcher.
 */
package app.cashback3

import repository.CashbackApi
import app.cashback.CashbackBalance
import app.cashback.CashbackInfo
import app.cashback2.SuspendingToggle
import dispatchers.DispatcherProvider
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.withContext
import app.customer.StatementSource

class CashbackBalanceInteractorImpl(
    private val api: CashbackApi,
    private val balanceSource: StatementSource,
    private val typeMapper: FeatureToggles,
    private val dispatchers: DispatcherProvider
) : SuspendingToggle {

    private suspend fun fetchBalance(feature: FeatureFlag): CashbackBalance {
        val account = balanceSource.load()
        // A missing account yields 0.0. The local balance is loaded on every call, even when the
        // remote summary later succeeds.
        val balance = account?.awardBalance ?: 0.0

        // Falls back to the locally known balance when the remote status is unavailable
        val cashbackStatus = try {
            api.getCashbackSummary()
        } catch (ex: Exception) {
            Logger.errorWithCause("Unable to retrieve wallet status", ex)
            CashbackInfo(balance)
        }

        val toggle = typeMapper.isEnabled(feature)

        return CashbackBalance(
            cashbackStatus.isTransferEnabled(),
            cashbackStatus.getAwardBalance(),
            toggle
        )
    }

    override suspend fun update(usePayout: Boolean): CashbackBalance {
        return withContext(dispatchers.io()) {
            val feature = when (usePayout) {
                true -> FeatureFlag.CASHBACK_TRANSFER
                false -> FeatureFlag.CASHBACK
            }
            fetchBalance(feature)
        }
    }

}
