package app.brand

import agreement.cardactivity.ChatEventLogger
import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.config.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * The bank-transfer information screen: which account-number label to show, from the brand of the
 * customer's credit card agreement (the build flavour's brand when it has none).
 */
class BankTransferInformationViewModel(
    chatEventLogger: ChatEventLogger,
    val reviewRepository: ReviewRepository,
    analyticsTracker: AnalyticsTracker,
    consentManager: ApiClient,
) : ViewModel() {

    val eventBus = analyticsTracker

    val appConfig = consentManager

    val accountNumberLabelId: Flow<Int> = IntegerMappingFlow(
        BrandMappingFlow(chatEventLogger.agreementDao.observeAgreement("Credit Card agreement"), this)
            .catch { onBrandError(it, this@BankTransferInformationViewModel) },
        this,
    )
}
