package app.domain.flows

import account.status.AccountStatus
import agreement.Agreement
import agreement.cardactivity.AgreementStateInteractor
import app.card.action.AccountTier
import app.card.action.CardActionHandler
import dorrerio.AccountState
import dorrerio.FeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Emits the repayment banner status, or null when no banner is shown.
 */
open class RepaymentBannerFlow(
    private val gateway: AgreementStateInteractor,
    private val paymentStore: CardActionHandler,
    private val cardStore: AccountState,
    private val settings: RepaymentStatusSource
) {
    constructor(dependencies: RepaymentDependencies) :
        this(dependencies.gateway, dependencies.paymentStore, dependencies.cardStore, dependencies.settings)

    fun execute(): Flow<AccountStatus?> = flow {
        // Refresh before reading the latest values
        settings.refresh()

        // Each source is read once through first(), so the flow emits one banner and ignores later
        // updates.
        val agreementStatus = gateway.getStatusFlow().first()
        val isLimited = agreementStatus.isNotActive
        val savedSettings = settings.observe().first()
        val tier = paymentStore.state
        // Is this a supplementary card
        val isSupplementary = tier == AccountTier.SUPPLEMENTARY
        // Order sets priority. A supplementary card never shows a banner. Lite mode shows a
        // limited agreement as CLOSED and ignores the repayment settings.
        val statusBanner =
            // If this is second card skip this
            if (isSupplementary) null
            // Show a closed LIMITED agreement, or nothing
            else if (cardStore.featureToggles.isEnabled(FeatureFlag.LITE_MODE)) {
                if (isLimited) AccountStatus.LimitedAccount(Agreement.Status2.CLOSED) else null
            }
            // Show LIMITED agreement
            else if (isLimited)  {
                AccountStatus.LimitedAccount(agreementStatus)
            }
            // Show NO REPAYMENT
            else if (savedSettings === null || savedSettings.isRemainingZero()) {
                AccountStatus.NoAccountStatus
            }
            // Show REPAYMENT
            else AccountStatus.MinimumPayment(savedSettings.remaining, savedSettings.dueDate)

        // Emit the banner; null hides it
        emit(statusBanner)
    }
}
