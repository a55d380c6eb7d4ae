/*
 * Runs one CVV validation for EditPhoneNumberCvvValidationViewModel, calling its repository and
 * routing the Result into one of that view model's two LiveData.
 */
package app.phone.cvv

import jaja.co.uk.domain.usecase.card.cvv.errors.EditPhoneNumberCvvValidationError as ValidationError
import app.result.Result.Failure
import app.result.Result.Success

class EnterCvvSuspendLambda(
    private val viewModel: EditPhoneNumberCvvValidationViewModel,
    private val cvv: String
) {
    suspend fun invokeSuspend() {
        val result = viewModel.repository.validateCvv(cvv, viewModel.token, viewModel.phoneNumber)

        if (result is Success) {
            result.value
            viewModel.validationResult.postValue(Success(Unit))
        }

        if (result is Failure) {
            val reason = result.error
            // These two errors post null on failureEvent. Every other error is posted as
            // Failure(reason) on validationResult, so each outcome reaches exactly one stream.
            if (reason == ValidationError.VALIDATION_FAILED || reason == ValidationError.INCORRECT_INFORMATION) {
                viewModel.failureEvent.postValue(null)
            } else viewModel.validationResult.postValue(Failure(reason))
        }
    }
}
