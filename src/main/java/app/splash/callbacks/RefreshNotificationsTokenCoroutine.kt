/*
 * Fetches a token from the analytics tracker and saves it; a null token skips saving and returns
 * null.
 */
package app.splash.callbacks

import jaja.co.uk.presentation.screens.splash.SplashViewModel

class RefreshNotificationsTokenCoroutine(private val viewModel: SplashViewModel) : suspend () -> Unit? {
    override suspend operator fun invoke(): Unit? {
        val token = viewModel.analyticsTracker.fetch() ?: return null
        viewModel.preferenceStore.save(token)
        return Unit
    }
}
