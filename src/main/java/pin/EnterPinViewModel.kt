package pin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by EnterPinActivity and its EnterPinFragment: the fragment posts the entered PIN, the
 * activity closes on it.
 */
class EnterPinViewModel : ViewModel() {

    val navigation = MutableLiveData<String>()
}
