/*
 * Decides once, at construction, whether a payment has just completed with the app review prompt
 * enabled, and publishes that as a nullable flag. Construction also first saves a fixed agreement
 * label to the agreement store. On each resume, the lifecycle observer waits for the flag and, if
 * it is true, tracks the rating screen event. Because it waits, a resume that comes before the
 * init coroutine finishes still sees the final result.
 */
package jaja.co.uk.presentation.screens.repayment.complete

import agreements.AgreementStore
import analytics.AnalyticsTracker
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import viewmodel.coroutines.CommonViewModel
import dispatchers.DispatcherProvider
import app.analytics2.DebitPaymentConfirmationRatingScreenEvent
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.payment2.PaymentStatusRepository
import extensions.orFalse

class PelbeRelViewModel(
    private val featureToggles: FeatureToggles,
    val paymentStatusRepository: PaymentStatusRepository,
    val eventBus: AnalyticsTracker,
    private val creditCardAgreementRepository: AgreementStore,
    dispatcherProvider: DispatcherProvider,
) : CommonViewModel(dispatcherProvider), DefaultLifecycleObserver {

    /**
     * Null means the init check has not finished yet; true or false is the result.
     */
    private val paymentCompletedState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val paymentCompleted: StateFlow<Boolean?> = paymentCompletedState.asStateFlow()

    init {
        mainScope.launch {
            creditCardAgreementRepository.save("Credit Card agreement")
            val isReviewPromptEnabled = featureToggles.isEnabled(FeatureFlag.DEBIT_PAYMENT_APP_REVIEW_PROMPT).orFalse()

            // The && short-circuits, so the payment status repository is only queried when the
            // feature flag is on.
            val isPaymentCompleted = isReviewPromptEnabled &&
                paymentStatusRepository.isInState(PaymentStatusRepository.PaymentState.PAYMENT_COMPLETED)
            // Only init writes this value, so every later resume reuses the same result.
            paymentCompletedState.value = isReviewPromptEnabled && isPaymentCompleted
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        mainScope.launch {
            // Suspends until init sets a non-null value. Every resume with true tracks the event
            // again: two resumes give two events.
            val isPaymentCompleted = paymentCompleted.filterNotNull().first()
            if (isPaymentCompleted) {
                eventBus.track(DebitPaymentConfirmationRatingScreenEvent())
            }
        }
    }
}
