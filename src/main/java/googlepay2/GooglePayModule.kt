package googlepay2

import app.googlepay.cardstatus.GooglePayCardStatusViewModel
import googlepay.GooglePayProvisioningViewModel
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState
import jaja.co.uk.domain.usecase.googlepay.GooglePayOnboardingScreenJourney
import jaja.co.uk.presentation.screens.googlepay.onboarding.GooglePayOnboardingViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object GooglePayModule {
    val module =
        module {
            // Registered as single, so every injection of this type shares one instance.
            single<ra.b_2> {
                fa.d_2(
                    androidContext(),
                    ra.a_2.a,
                    f9.a_2.c_2.y0,
                    f9.d_2.a_2.c,
                )
            }

            // factory builds a fresh view model on each request, with all dependencies resolved
            // from the graph.
            factory {
                GooglePayProvisioningViewModel(
                    walletDataRepository = get(),
                    displayNameProvider = get(),
                    cardRepository = get(),
                    apiClient = get(),
                    idvSessionRepository = get(),
                    analyticsTracker = get(),
                )
            }

            // The journey is not in the graph and must be passed as a parameter by the caller.
            factory { (journey: GooglePayOnboardingScreenJourney) ->
                GooglePayOnboardingViewModel(
                    journey = journey,
                    cardStatusNavigator = get(),
                    analyticsTracker = get(),
                )
            }

            // Parameters are read by position: state first, then canEditCard. Passing them in
            // another order fails when resolved.
            factory { (state: CardProvisioningState, canEditCard: Boolean) ->
                GooglePayCardStatusViewModel(
                    state = state,
                    canEditCard = canEditCard,
                    getCardProvisioningState = get(),
                    cardStatusNavigator = get(),
                    analyticsTracker = get(),
                )
            }
        }
}
