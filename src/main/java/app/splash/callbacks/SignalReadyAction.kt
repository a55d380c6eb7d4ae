package app.splash.callbacks

import jaja.co.uk.presentation.screens.splash.SplashActivity

/**
 * Same proceed signal as AppStatus.OK; fires when a recommended upgrade is cancelled.
 */
class SignalReadyAction(private val activity: SplashActivity) : Function0<Unit> {
    override fun invoke() {
        activity.routerViewModel.proceedEvent.postValue(null)
    }
}
