package app.authorization

import app.passcode.BiometricAuthorizationCoroutine
import jaja.co.uk.presentation.screens.authorization.AuthorizationActivity
import kotlinx.coroutines.launch

class AuthorizationLaunchAction(private val activity: AuthorizationActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.apply {
            // Runs the biometric check as a coroutine in the view model's main scope.
            mainScope.launch(block = BiometricAuthorizationCoroutine(this))
        }
    }
}
