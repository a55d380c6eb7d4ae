/*
 * Checks a cardholder phone number through the injected validator and reports the outcome on two
 * shared flows. cardholderState gets Loading first. It then gets Success when the number is
 * accepted, or a generic Error for unknown failures. Three known validation errors instead send a
 * string resource id to errorMessage, and two of them also send an analytics event. The use case
 * returns app.result.Result, while the flows carry result.Result.
 */
package app.cardholder2

import analytics.AnalyticsEvent
import app.sytatro.PhoneValidationResult.PhoneValidationError
import app.phone2.PhoneNumber
import analytics.AnalyticsTracker
import domain.ChatTokenApi
import jaja.asda.co.uk.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import result.Result
import viewmodel.coroutines.CommonViewModel

class AddCardholderPhoneNumberViewModel(
    private val validatePhoneNumberUseCase: ChatTokenApi,
    private val analyticsTracker: AnalyticsTracker,
    dispatchers: dispatchers.DispatcherProvider
) : CommonViewModel(dispatchers) {

    /**
     * With no replay or buffer, emit suspends until every current collector takes the value, and a
     * value emitted while nothing collects is lost. Screens must collect before
     * validatePhoneNumber runs.
     */
    private val _cardholderState = MutableSharedFlow<Result<Unit>>()
    val cardholderState: SharedFlow<Result<Unit>>
        get() = _cardholderState

    private val _errorMessage = MutableSharedFlow<Int>()
    val errorMessage: SharedFlow<Int>
        get() = _errorMessage

    suspend fun validatePhoneNumber(phoneNumberSource: PhoneNumber) {
        _cardholderState.emit(Result.Loading)

        val phoneNumber = phoneNumberSource.formatNumber()

        when (val result = validatePhoneNumberUseCase.validate(phoneNumber)) {
            is app.result.Result.Success -> {
                _cardholderState.emit(Result.Success(Unit))
            }

            is app.result.Result.Failure -> {
                // Known errors go only to errorMessage, so cardholderState is left at Loading. The
                // error collector clears the button's loading state itself. Any other error
                // becomes a generic Result.Error.
                when (result.error) {
                    PhoneValidationError.INCORRECT -> {
                        _errorMessage.emit(R.string.additional_cardholders_error_invalid_phone_number)
                    }

                    PhoneValidationError.PCH_PHONE_NUMBER -> {
                        analyticsTracker.track(AnalyticsEvent("card-tab-manage-cards-ach-mobile-pch-error"))
                        _errorMessage.emit(R.string.add_cardholder_phone_number_should_be_different_error)
                    }

                    PhoneValidationError.ALREADY_IN_USE -> {
                        analyticsTracker.track(AnalyticsEvent("card-tab-manage-cards-ach-mobile-existing-error"))
                        _errorMessage.emit(R.string.add_cardholder_phone_number_already_in_use_error)
                    }

                    else -> _cardholderState.emit(Result.Error())
                }
            }
        }
    }
}
