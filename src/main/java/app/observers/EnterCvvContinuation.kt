/*
 * Sends a CVV to the view model's authParams for verification and reports the outcome through the
 * view model's LiveData fields, with eventDispatcher set to true before the suspend call and to
 * false after it.
 */
package app.observers

import errors.ErrorState
import jaja.co.uk.domain.entity.CustomerEditActions
import app.result.Result
import verification.VerificationViewModel

suspend fun enterCvv(viewModel: VerificationViewModel, cvv: String) {
    viewModel.eventDispatcher.postValue(true)

    viewModel.authParams.verify(cvv).also { response ->
        if (response is Result.Success<*>) viewModel.biometricChecker.postValue(response.value as String)
        if (response is Result.Failure<*>) {
            viewModel.apply {
                // The cast assumes every failure carries an ErrorState, and states not listed here
                // post nothing.
                when (response.error as ErrorState) {
                    ErrorState.Generic, ErrorState.Network -> tracker.postValue(null)
                    ErrorState.Invalid -> retryEvent.postValue(CustomerEditActions.EditLimit.Invalid(0))
                    ErrorState.Rejected -> retryEvent.postValue(CustomerEditActions.EditLimit.Rejected(0))
                    ErrorState.Blocked -> retryEvent.postValue(CustomerEditActions.EditLimit.Blocked)
                    ErrorState.Unauthorized -> settingsRepository.postValue(null)
                    else -> {}
                }
            }
        }
    }

    // Reached after success and failure results alike, so it resets the flag posted before verify.
    viewModel.eventDispatcher.postValue(false)
}
