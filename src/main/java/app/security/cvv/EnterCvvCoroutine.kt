package app.security.cvv

import androidx.lifecycle.MutableLiveData
import app.common.Result

class EnterCvvCoroutine(
    private val viewModel: AnalyticsBinderService,
    private val cvv: String,
) {
    suspend fun run() {
        val storedValue = viewModel.execute { viewModel.storage.load(cvv) }
        // Any non-success result posts null to the error stream; the failure details are not
        // passed on.
        if (storedValue is Result.Success) {
            (viewModel.cvvLiveData as MutableLiveData<Any?>).postValue(storedValue.value)
        } else {
            viewModel.errorLiveData.postValue(null)
        }
    }
}
