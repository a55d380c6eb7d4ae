/*
 * Decides which Google Pay onboarding screen to show, if any, by running checks in a fixed order:
 * account tier and type, an active-account flag, ID&V status, card provisioning state, then the
 * stored prompt configuration. Any failed check logs its reason and returns null. With no stored
 * prompt date, it stores the current time and picks LOGIN or UPDATE from the banner state. With a
 * stored date, it returns REMINDER only after 90 days and only once. The wallet configuration
 * service is both read and written here, so each call can change what later calls return.
 */
package app.googlepay

import dorrerio.AccountState
import dorrerio.AccountType
import agreements.BalanceFlagWrapper
import app.card.action.AccountTier
import idv.CardProvisioningStatus
import app.googlepay2.GooglePayConfigurationService
import time.Clock
import app.verify.IdvStateUseCase
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState
import jaja.co.uk.domain.usecase.googlepay.GooglePayOnboardingScreenJourney
import jaja.co.uk.util.logging.Logger
import java.time.Duration
import java.time.Instant
import java.util.Date
import kotlinx.coroutines.flow.first

class GooglePayOnboardingJourneyUseCase(
    private val walletRepository: GooglePayConfigurationService,
    private val clock: Clock,
    private val cardRepository: AccountState,
    private val promptRepository: BalanceFlagWrapper,
    private val accountRepository: IdvStateUseCase
) {

    suspend fun getOnboardingJourney(
        paymentBannerState: PaymentBannerState,
        provisioningState: CardProvisioningState
    ): GooglePayOnboardingScreenJourney? {

        // Both the tier and the type must match, so either mismatch ends the journey.
        if (cardRepository.accountTier.value != AccountTier.PRIMARY ||
            cardRepository.accountType.value != AccountType.DEFAULT
        ) {
            Logger.info("Google Pay prompt unavailable - not primary card holder or lite mode enabled")
            return null
        }

        // Only show the prompt if the account is active
        val enabled = promptRepository.observeFlag().first()
        // first() takes only the first value the flag flow gives, suspending until one arrives.
        if (!enabled) {
            Logger.info("Google Pay prompt unavailable - Account is not active")
            return null
        }

        val status = accountRepository.execute().first()
        // UNAVAILABLE lets the user through as if ID&V did not apply, while any other status
        // except VERIFIED blocks the prompt.
        if(status != CardProvisioningStatus.UNAVAILABLE) {
            if(status != CardProvisioningStatus.VERIFIED) {
                Logger.info("Google Pay prompt unavailable - ID&V is available and user\u2019s ID&V isn't VERIFIED")
                return null
            }
        }

        // Card, wallet and feature flag problems are checked before any journey is picked.
        when (provisioningState) {
            CardProvisioningState.GOOGLE_PAY_UNAVAILABLE -> {
                Logger.info("Google Pay prompt unavailable - feature flag disabled or wallet issue")
                // Clears the stored prompt display date before returning null.
                walletRepository.setGooglePayPromptDisplayDate(null)
                return null
            }
            CardProvisioningState.PROVISIONED, CardProvisioningState.SUSPENDED -> {
                // Card is already in wallet. We don't ask user to add it again.
                Logger.info("Google Pay prompt unavailable - card already in wallet")
                return null
            }
            else -> {
            }
        }

        val configuration = walletRepository.getGooglePayConfiguration()

        // The reminder branch below sets this flag, so after one reminder every later call stops
        // here.
        if (configuration.hasSeenGooglePayReminderPrompt) {
            Logger.info("Google Pay prompt unavailable - user has already seen reminder prompt")
            return null
        }

        if (configuration.hasPromptDate) {
            val hasPromptDate = configuration.googlePayPromptDisplayDate
            val promptDisplayDate =
                hasPromptDate?.toInstant() ?: Instant.now()
            val currentDate = Instant.now()
            val hasSufficientTimeElapsed =
                Duration.between(promptDisplayDate, currentDate) >= Duration.ofDays(90)
            Logger.info("Google Pay prompt was displayed ${Duration.between(promptDisplayDate, currentDate)} ago")
            Logger.info("Has enough time elapse to show prompt? = $hasSufficientTimeElapsed")
            if (!hasSufficientTimeElapsed) {
                Logger.info("Google Pay prompt unavailable - not enough time elapsed")
                return null
            } else {
                Logger.info("Google Pay prompt available - Reminder")
                // The flag is set before the reminder is returned, which keeps it to a single
                // showing.
                walletRepository.setHasSeenGooglePayReminderPrompt(true)
                return GooglePayOnboardingScreenJourney.REMINDER
            }
        } else {
            // This first display date is the start point for the 90-day reminder wait.
            walletRepository.setGooglePayPromptDisplayDate(Date.from(Instant.now()))
            // The when covers both banner states, so no else branch is needed.
            return when (paymentBannerState) {
                PaymentBannerState.SUBSEQUENT -> {
                    Logger.info("Google Pay prompt available - Subsequent login")
                    GooglePayOnboardingScreenJourney.UPDATE
                }
                PaymentBannerState.INITIAL -> {
                    Logger.info("Google Pay prompt available - First time login")
                    GooglePayOnboardingScreenJourney.LOGIN
                }
            }
        }
    }
}
