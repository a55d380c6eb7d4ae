package enablebiometrics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.customer.CustomerSettingsRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel

/**
 * The enable-biometrics prompt after login: the customer turns biometric unlock on or leaves it
 * off. Either answer is stored first, then stateLiveData tells the screen it is done.
 */
class DetailViewModel(
    private val settingsRepository: CustomerSettingsRepository,
    analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker) {

    private val state = MutableLiveData<Boolean>()
    val stateLiveData: LiveData<Boolean> = state

    fun enableBiometrics() = saveChoice(true)

    fun skip() = saveChoice(false)

    private fun saveChoice(enabled: Boolean) {
        viewModelScope.launch {
            settingsRepository.updateSettings {
                it.biometricEnabled = enabled
                it.enableBiometricShown = true
            }
            state.value = enabled
        }
    }
}
