package passcodescreen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the create-passcode screen: the accepted passcode, and the signal to clear the keypad
 * after a refused entry.
 */
class PasscodeViewModel : ViewModel() {

    val passcodeSaved = MutableLiveData<String>()

    val clearPasscode = MutableLiveData<Unit?>()
}
