package jaja.co.uk.presentation.screens.authorization

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts [AuthorizationActivityObserveCoroutine] in its own child coroutine of the given scope.
 */
class AuthorizationActivityLaunchCoroutine(
    private val activity: AuthorizationActivity
) {

    fun invokeSuspend(coroutineScope: CoroutineScope) {
        // Returns without waiting for the body; cancelling coroutineScope also cancels the
        // launched coroutine.
        coroutineScope.launch {
            AuthorizationActivityObserveCoroutine(activity).invokeSuspend()
        }
    }
}
