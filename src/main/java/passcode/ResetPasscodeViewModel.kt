package passcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.passcode.ResetPasscodeInteractor
import app.result.Result
import app.validation.FiveCharMatchValidator
import kotlinx.coroutines.CoroutineScope

/**
 * The last step of the forgot-passcode journey: sets the new passcode with the token the card
 * check gave (token4ScopeAction) for the customer's phone number.
 */
class ResetPasscodeViewModel(
    private val token: String,
    private val phoneNumber: String,
    private val resetPasscodeInteractor: ResetPasscodeInteractor,
    val passcodeValidator: FiveCharMatchValidator,
) : ViewModel() {

    val scope: CoroutineScope get() = viewModelScope

    val result = MutableLiveData<Result<PasscodeError, Unit>>()

    val clearPasscode = MutableLiveData<Unit?>()

    suspend fun submitPasscode(passcode: String) {
        result.postValue(resetPasscodeInteractor.resetPasscode(token, phoneNumber, passcode))
    }
}
