/*
 * Runs after authorization: passes the token refresh to the view model's invokeCall, then closes
 * the config provider and checks the login state, in that order.
 */
package app.splash.callbacks

import jaja.co.uk.presentation.screens.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope

class OnAuthorizedCoroutine(private val viewModel: SplashViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // refreshes the notifications token first
        viewModel.invokeCall(
            RefreshNotificationsTokenCoroutine(viewModel)
        )
        viewModel.configProvider.close()
        viewModel.checkLoginState()
    }
}
