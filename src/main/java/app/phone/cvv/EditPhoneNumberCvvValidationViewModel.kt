/*
 * Handles the CVV check for a phone-number change. enterCvv starts a coroutine on mainScope that
 * runs EnterCvvSuspendLambda, which reads token, phoneNumber and repository from this view model
 * and posts the outcome to validationResult or failureEvent.
 */
package app.phone.cvv

import dispatchers.DispatcherProvider
import livedata.ChatStateLiveData
import app.cvv.api.ViewModelDependency as EditPhoneRepositoryDependency
import jaja.co.uk.domain.usecase.card.cvv.errors.EditPhoneNumberCvvValidationError as ValidationError
import app.result.Result
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel

class EditPhoneNumberCvvValidationViewModel(
    val token: String,
    val phoneNumber: String,
    val repository: EditPhoneRepositoryDependency,
    analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker) {

    val validationResult = ChatStateLiveData<Result<ValidationError, Unit>>()
    /**
     * Gets null for the VALIDATION_FAILED and INCORRECT_INFORMATION failures, which are kept out
     * of validationResult.
     */
    val failureEvent = ChatStateLiveData<Unit?>()

    fun enterCvv(cvv: String) {
        mainScope.launch { EnterCvvSuspendLambda(this@EditPhoneNumberCvvValidationViewModel, cvv).invokeSuspend() }
    }

}
