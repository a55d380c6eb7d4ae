/*
 * Sends Google Pay splash-screen analytics for one onboarding journey by acting as a lifecycle
 * observer that reports nothing until it is registered with a lifecycle.
 */
package jaja.co.uk.presentation.screens.googlepay.onboarding

import analytics.googlepay.GooglePaySplashScreenDismissEvent
import analytics.googlepay.GooglePaySplashScreenEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.googlepay.CardStatusNavigator
import dispatchers.DispatcherProvider
import jaja.co.uk.domain.usecase.googlepay.GooglePayOnboardingScreenJourney
import viewmodel.coroutines.CommonViewModel

class GooglePayOnboardingViewModel(
	val journey: GooglePayOnboardingScreenJourney,
	val provisioner:CardStatusNavigator,
	factory: DispatcherProvider
) : CommonViewModel(factory), DefaultLifecycleObserver {

	override fun onCreate(owner: LifecycleOwner) {
		/* no-op */
	}

	override fun onResume(owner: LifecycleOwner) {
		// Fires on every resume, so coming back to the screen records it again.
		provisioner.analytics.track(GooglePaySplashScreenEvent(journey))
	}

	override fun onPause(owner: LifecycleOwner) {
		/* no-op */
	}

	override fun onDestroy(owner: LifecycleOwner) {
		// Fires once, when the observed lifecycle is destroyed.
		provisioner.analytics.track(GooglePaySplashScreenDismissEvent(journey))
	}
}
