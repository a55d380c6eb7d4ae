package passwordscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.validation.PasswordValidator

class SubmitEnabledUpdater(
    private val matchStateLive: LiveData<Boolean>,
    private val target: MediatorLiveData<Boolean>
) : (PasswordValidator.Snapshot?) -> Unit {
    override fun invoke(state: PasswordValidator.Snapshot?) {
        val match = matchStateLive.value
        // True only for a valid snapshot whose confirmation matches; a null match keeps it false.
        target.value = state != null && state.isValid() && match == true
    }
}
