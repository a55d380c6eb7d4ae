package app.passcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.validation.FiveCharMatchValidator
import kotlinx.coroutines.CoroutineScope

/**
 * State of the change-passcode screen (PasscodeFragmentBase): the repository that saves the new
 * passcode, the check that the two entries match, and the events the screen reacts to.
 */
class PasscodeViewModel(
    val passcodeRepository: PasscodeRepository,
    val passcodeValidator: FiveCharMatchValidator,
) : ViewModel() {

    val mainScope: CoroutineScope get() = viewModelScope

    val passcodeSavedEvent = MutableLiveData<Unit?>()

    val shakeEvent = MutableLiveData<Unit?>()
}
