/*
 * Turns an account transaction into a reward event when the cashback flag is on and the award is
 * non-zero. Positive awards become AwardEarned and negative ones become AwardRedeemed, both
 * formatted in the account currency. When the flag is off or the award is exactly 0.0, the result
 * falls back to the transaction's joined tags.
 */
package app.mapping

import account.timeline.AccountTransaction
import app.money.AmountFormatter
import app.transactions.TransactionMapper as AccountTransactionMapper
import app.transactions.RewardEvent
import app.transactions.joinTags
import helpers.ModuleFactory
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles

internal class TransactionMapper(
    private val featureFlags: FeatureToggles,
    private val amountFormatter: AmountFormatter,
) : AccountTransactionMapper {
    override fun map(accountTransaction: AccountTransaction): RewardEvent? {
        return ModuleFactory.isTrue(featureFlags.isEnabled(FeatureFlag.CASHBACK)).let { isCashbackFlagEnabled ->
            accountTransaction.awardEarned
                .takeIf { it != 0.0 && isCashbackFlagEnabled }
                ?.let {
                    // A negative award is formatted from its absolute value; for example, -5.0
                    // becomes AwardRedeemed formatted from 5.0.
                    when {
                        it > 0 -> RewardEvent.AwardEarned(
                            amountFormatter(it, currencyCode = accountTransaction.accountCurrency)
                        )
                        else -> RewardEvent.AwardRedeemed(
                            amountFormatter(kotlin.math.abs(it), currencyCode = accountTransaction.accountCurrency)
                        )
                    }
                }
        } ?: accountTransaction.tags.joinTags()
    }
}
