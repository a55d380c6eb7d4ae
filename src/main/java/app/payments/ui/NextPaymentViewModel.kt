/*
 * Exposes payment information and an open-banking flag state to the UI. uiStateFlow is a cold
 * flow: each collection runs the same executor instance as the flow body, and every value it emits
 * goes to the collector object through transformLatest, which cancels the previous transform when
 * a newer value arrives; asResult then turns the output into Result values.
 */
package app.payments.ui

import androidx.lifecycle.ViewModel
import app.directdebit2.GetPaymentsInformationExecutor
import app.directdebit2.GetPaymentsInformationLatestCollector
import app.directdebit2.SessionHolder
import app.extensions.asResult
import app.payments.data.PaymentsRepository
import app.payments.model.PaymentInformation
import featureflags.FeatureFlagFlow
import featureflags.FeatureFlagStore
import dorrerio.FeatureFlag
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import result.Result

@OptIn(ExperimentalCoroutinesApi::class)
class NextPaymentViewModel(
    val repository: PaymentsRepository,
    session: SessionHolder,
    featureFlags: FeatureFlagStore
): ViewModel() {

    val uiStateFlow: Flow<Result<PaymentInformation>> =
        flow(GetPaymentsInformationExecutor(session)::invoke)
            .transformLatest(
                GetPaymentsInformationLatestCollector(
                    session
                )::invoke
            )
            .asResult()

    /**
     * The OPEN_BANKING entry is looked up in the store's flags once, when the view model is built.
     */
    val openBankingState = FeatureFlagFlow(featureFlags.flags[FeatureFlag.OPEN_BANKING])


    data class NextPaymentViewState(val date: String,
                                             val formattedPaymentAmount: String)
}
