package verification

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.card.PinExchanger
import app.card.error.ErrorState
import app.result.Result
import kotlinx.coroutines.launch
import livedata.ChatStateLiveData
import jaja.co.uk.domain.entity.CustomerEditActions

/**
 * The view-PIN authorisation step: once the customer is authorised, the entered code is exchanged
 * with the back end for the card PIN.
 */
class VerificationViewModel(
    val cardUseCase: PinExchanger,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /** The PIN the back end returned. */
    val verificationEvent = ChatStateLiveData<String>()
    val errorEvent = ChatStateLiveData<ErrorState>()
    val closeEvent = ChatStateLiveData<Unit?>()
    val visibilityState = MutableLiveData<Boolean>()
    private var authorized = false

    val eventDispatcher: MutableLiveData<Boolean> get() = visibilityState
    val authParams: PinExchanger get() = cardUseCase
    val biometricChecker: ChatStateLiveData<String> get() = verificationEvent
    val tracker: ChatStateLiveData<ErrorState> get() = errorEvent
    val settingsRepository: ChatStateLiveData<Unit?> get() = closeEvent
    val retryEvent = ChatStateLiveData<CustomerEditActions.EditLimit>()

    /** Posted on each refused code, so the entry shows the failure and starts over. */
    val resultState = ChatStateLiveData<Unit?>()

    /** Posted once the customer is authorised: the entry turns to the card's CVV. */
    val cvvEntryEvent = ChatStateLiveData<Unit?>()

    fun onAuthorized() {
        authorized = true
        cvvEntryEvent.value = Unit
    }

    fun enterCvv(passcode: String) {
        if (!authorized) return
        viewModelScope.launch {
            visibilityState.value = true
            when (val result = cardUseCase.obtainPIN(passcode)) {
                is Result.Success -> verificationEvent.value = result.value
                is Result.Failure -> {
                    errorEvent.value = result.error
                    resultState.value = Unit
                }
            }
            visibilityState.value = false
        }
    }
}
