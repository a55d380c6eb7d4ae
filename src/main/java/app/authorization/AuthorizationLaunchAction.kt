package app.authorization

import jaja.co.uk.presentation.screens.authorization.AuthorizationActivity

/**
 * The biometric prompt's success action: runs the biometric check in the view model's main scope.
 */
class AuthorizationLaunchAction(private val activity: AuthorizationActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.biometricAuth()
    }
}
