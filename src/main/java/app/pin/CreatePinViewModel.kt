package app.pin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dispatchers.DispatcherProvider
import domain.encryption.DataEncryptionInteractor
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel
import app.pin.savePin as storePin

/**
 * The create-PIN screen: the confirmed PIN is encrypted with the card service's public key and the
 * encrypted text is handed back to the screen, which returns it to the caller.
 */
class CreatePinViewModel(
    val storage: DataEncryptionInteractor,
    dispatchers: DispatcherProvider,
) : CommonViewModel(dispatchers) {

    val pinLiveData = MutableLiveData<Any?>()

    val resultLiveData: LiveData<Any?> get() = pinLiveData

    fun savePin(pin: String) {
        ioScope.launch { storePin(pin) }
    }
}
