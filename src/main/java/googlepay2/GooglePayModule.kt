/*
 * Koin module that wires Google Pay: one shared TapAndPayClient built from the Android context,
 * plus factories for three view models. Each factory builds a new instance per request and
 * resolves its remaining dependencies by type through get(). The onboarding and card status view
 * models also need values supplied by the caller at injection time.
 */
package googlepay2

import app.googlepay.cardstatus.GooglePayCardStatusViewModel
import googlepay.GooglePayProvisioningViewModel
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState
import jaja.co.uk.domain.usecase.googlepay.GooglePayOnboardingScreenJourney
import jaja.co.uk.presentation.screens.googlepay.onboarding.GooglePayOnboardingViewModel
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object GooglePayModule {
    val module =
        module {
            // Single, so one client is created per Koin container and reused wherever
            // TapAndPayClient is injected.
            single<TapAndPayClient> {
                TapAndPay.getClient(androidContext())
            }

            factory {
                GooglePayProvisioningViewModel(
                    galveLiaClient = get(),
                    walletRepository = get(),
                    cardRepository = get(),
                    displayNameProvider = get(),
                    provisioningConfig = get(),
                    analyticsTracker = get(),
                )
            }

            // The journey is not in the graph and must be passed as an injection parameter.
            factory { (journey: GooglePayOnboardingScreenJourney) ->
                GooglePayOnboardingViewModel(
                    journey = journey,
                    provisioner = get(),
                    factory = get(),
                )
            }

            // Parameters are taken by position, state first and then the Boolean; the Boolean is
            // passed on as isCardAddedToWallet.
            factory { (state: CardProvisioningState, canEditCard: Boolean) ->
                GooglePayCardStatusViewModel(
                    initialCardProvisioningState = state,
                    isCardAddedToWallet = canEditCard,
                    cardRepository = get(),
                    navigator = get(),
                    analytics = get(),
                )
            }
        }
}
