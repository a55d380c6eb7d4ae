/*
 * Builds a one-shot flow for the credit card arrears banner. It reads the first statements value
 * for the credit-card agreement type and maps that statement's warning to a CreditLimitState.
 */
package app.domain.flows

import account.status.CreditLimitState
import agreements.AgreementHolder
import app.account.model.AccountWarning
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import util.isTrue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/*
    Emits the arrears banner state for the credit card, or null when there is none
 */
open class ArrearsBannerFlow(
    private val cardStore: FeatureToggles,
    private val notifier: AgreementHolder
) {
    constructor(services: RepaymentCardServices) : this(services.cardStore, services.notifier)

    /**
     * When COLLECTIONS is off, the flow completes without emitting. Otherwise it emits a single
     * value once first() returns, and that value may be null.
     */
    fun execute(): Flow<CreditLimitState?> = flow {
        // Check feature is supported
        if (!cardStore.isEnabled(FeatureFlag.COLLECTIONS).isTrue()) return@flow

        notifier
            .source.observeStatements(AgreementHolder.AgreementType.CREDIT_CARD.value).first()
            ?.warning
            .let {
                when (it) {
                    is AccountWarning.Arrears -> CreditLimitState.NoLimit.INSTANCE
                    is AccountWarning.OverLimit -> CreditLimitState.OverLimit(it.creditLimitUI)
                    // A NoWarning result and a missing statement both map to null, which hides the
                    // banner.
                    AccountWarning.NoWarning, null -> null
                }
            }.also {
                emit(it)
            }
    }
}
