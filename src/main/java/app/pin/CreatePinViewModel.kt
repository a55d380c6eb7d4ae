package app.pin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dispatchers.DispatcherProvider
import app.session.StorageReader
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel
import app.pin.savePin as storePin

/**
 * The create-PIN screen: the confirmed PIN goes through the storage reader and the result is
 * handed back to the screen, which returns it to the caller.
 */
class CreatePinViewModel(
    val storage: StorageReader,
    dispatchers: DispatcherProvider,
) : CommonViewModel(dispatchers) {

    val pinLiveData = MutableLiveData<Any?>()

    val resultLiveData: LiveData<Any?> get() = pinLiveData

    fun savePin(pin: String) {
        ioScope.launch { storePin(pin) }
    }
}
