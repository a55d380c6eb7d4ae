/*
 * Holds the splash's navigation state, which SplashActivity observes. proceed runs the onboarding
 * work, then posts Idle when the auth state is enabled, or clears the session and posts Failure.
 * checkLoginState posts Success or Loading depending on pending agreements. loadOnboarding also
 * clears the relaunch flag that SplashActivity checks for consent links.
 */
package jaja.co.uk.presentation.screens.splash

import agreement.cardactivity.AgreementStateInteractor
import dispatchers.DispatcherProvider
import app.auth2.AuthSessionClearer
import app.auth2.AuthStateProvider
import app.card.action.CardActionHandler
import app.customer.SessionCloser
import kotlinx.coroutines.launch
import licenses.SuspendableTask
import livedata.ChatStateLiveData
import app.session2.StringSaver
import app.startup.StartupState
import app.text2.TextSupplier
import viewmodel.coroutines.CommonViewModel

class SplashViewModel(
    val sessionChecker: AuthStateProvider,
    val configProvider: SessionCloser,
    val settingsProvider: AgreementStateInteractor,
    val dorveBexChecker: AuthSessionClearer,
    val analyticsTracker: TextSupplier,
    val preferenceStore: StringSaver,
    val userAgreementStore: SuspendableTask,
    val profileLoader: CardActionHandler,
    tracker: DispatcherProvider
) : CommonViewModel(tracker) {

    /**
     * Posts use postValue, so observers receive each state later on the main thread.
     */
    val navigationEvents: ChatStateLiveData<SplashState> = ChatStateLiveData()

    /**
     * A pending agreement posts Success (the splash opens the agreement screen). Anything else posts Loading.
     */
    suspend fun checkLoginState() {
        if (settingsProvider.pendingAgreements()) {
            navigationEvents.postValue(SplashState.Success.INSTANCE)
        } else {
            navigationEvents.postValue(SplashState.Loading.INSTANCE)
        }
    }

    suspend fun loadOnboarding() {
        // Runs before execute, and the flag is cleared only after both calls return; if either
        // throws, isRelaunchRequired stays true.
        profileLoader.reset()
        userAgreementStore.execute()
        StartupState.isRelaunchRequired = false
    }

    fun proceed() {
        mainScope.launch {
            loadOnboarding()

            // When disabled, the session is cleared before Failure is posted, so DiscoverActivity
            // opens after the clear has finished.
            if (sessionChecker.isEnabled()) {
                navigationEvents.postValue(SplashState.Idle.INSTANCE)
            } else {
                dorveBexChecker.clear()
                navigationEvents.postValue(SplashState.Failure.INSTANCE)
            }
        }
    }
}
