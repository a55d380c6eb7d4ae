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
    val closeEvent = ChatStateLiveData<Unit>()
    val visibilityState = MutableLiveData<Boolean>()
    private var authorized = false

    fun onAuthorized() {
        authorized = true
    }

    fun enterCvv(passcode: String) {
        if (!authorized) return
        viewModelScope.launch {
            visibilityState.value = true
            when (val result = cardUseCase.obtainPIN(passcode)) {
                is Result.Success -> verificationEvent.value = result.value
                is Result.Failure -> errorEvent.value = result.error
            }
            visibilityState.value = false
        }
    }
}
