package app.security.cvv

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.storage.Storage
import dispatchers.DispatcherProvider
import viewmodel.coroutines.CommonViewModel

/**
 * The CVV step of changing the PIN: storage checks the CVV and gives the token that
 * EnterCvvCoroutine posts to cvvLiveData; a failure posts to errorLiveData.
 */
class CvvViewModel(
    val storage: Storage,
    dispatchers: DispatcherProvider,
) : CommonViewModel(dispatchers) {
    val cvvLiveData: LiveData<String> = MutableLiveData()
    val errorLiveData = MutableLiveData<Unit?>()
    val actions: LiveData<String> get() = cvvLiveData
    val visibility: LiveData<Unit?> get() = errorLiveData
    val scope get() = mainScope

    suspend fun <T> execute(block: suspend () -> T) = invokeCall(block)
}
