package app.authorization

import evtavik.AuthorizationStateLoader
import jaja.co.uk.presentation.screens.authorization.AuthorizationActivity
import kotlinx.coroutines.launch

class AuthorizationStateLaunchAction(private val activity: AuthorizationActivity) : () -> Unit {
    override fun invoke() {
        // stateViewModel is read through value, so the loader runs in that model's main scope.
        activity.stateViewModel.value.apply {
            mainScope.launch(
                block = AuthorizationStateLoader(this)
            )
        }
    }
}
