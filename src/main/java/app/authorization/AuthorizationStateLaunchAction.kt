package app.authorization

import jaja.co.uk.presentation.screens.authorization.AuthorizationActivity

class AuthorizationStateLaunchAction(private val activity: AuthorizationActivity) : () -> Unit {
    override fun invoke() {
        // The check runs in the transaction authorization view model's main scope.
        activity.stateViewModel.value.checkPendingAuthorizations()
    }
}
