package jaja.co.uk.presentation.screens.authorization

/**
 * Coroutine body started by [AuthorizationActivityLaunchCoroutine] that hands control to the activity.
 */
class AuthorizationActivityObserveCoroutine(
    private val activity: AuthorizationActivity
) {

    /**
     * Returns only once handleAuthorizationState returns, so the launched coroutine lives that
     * long.
     */
    suspend fun invokeSuspend() {
        activity.handleAuthorizationState()
    }
}
