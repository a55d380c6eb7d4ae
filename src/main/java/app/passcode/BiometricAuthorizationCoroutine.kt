/*
 * Fetches the biometric status through invokeCall and routes the outcome: a failure posts
 * retryPasscodeEvent, a null success posts retryEvent, and a value goes to handleLoginEvent.
 */
package app.passcode

import app.result.Result
import jaja.co.uk.presentation.screens.passcode.AuthorizationViewModel

internal suspend fun AuthorizationViewModel.BiometricAuthorizationCoroutine() {
    when(val result = invokeCall { biometricChecker.fetchStatus() }) {
        is Result.Failure -> retryPasscodeEvent.postValue(null)
        is Result.Success -> result.value?.let {
            handleLoginEvent(it)
        } ?: retryEvent.postValue(null)
    }
}
