/*
 * Refreshes biometric state with the entered passcode through invokeCall; a failed call posts
 * retryPasscodeEvent, while a success hands any non-null value to handleLoginEvent and otherwise
 * posts retryEvent.
 */
package app.passcode

import app.result.Result
import jaja.co.uk.presentation.screens.passcode.AuthorizationViewModel

suspend fun AuthorizationViewModel.passcodeAuthCoroutine(enteredPasscode: String) {
    when (val authError = invokeCall { biometricChecker.refreshState(enteredPasscode) }) {
        is Result.Failure -> {
            retryPasscodeEvent.postValue(null)
        }
        is Result.Success -> {
            val errorResponse = authError.value
            if (errorResponse != null) {
                handleLoginEvent(errorResponse)
            } else {
                retryEvent.postValue(null)
            }
        }
    }
}
