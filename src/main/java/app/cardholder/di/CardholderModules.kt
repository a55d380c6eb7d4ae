/*
 * Koin module that provides VerificationViewModel from a PinExchanger and an AnalyticsTracker, and
 * provides ViewPinViewModel, whose pin comes from injection parameters.
 */
package app.cardholder.di

import app.card.PinExchanger
import verification.VerificationViewModel
import app.ui2.ViewPinViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import analytics.AnalyticsTracker

val module = module {
    viewModel {
        VerificationViewModel(
            cardUseCase = get<PinExchanger>(),
            analyticsTracker = get<AnalyticsTracker>()
        )
    }
    // The pin must be passed as an injection parameter when this view model is requested.
    viewModel { (pin: String) ->
        ViewPinViewModel(
            pin = pin, analyticsTracker = get()
        )
    }
}
