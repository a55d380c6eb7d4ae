/*
 * Loads a stored value keyed by cvv through the view model and reports the outcome through
 * LiveData; invoking it as a suspend lambda just calls run.
 */
package app.security.cvv

import androidx.lifecycle.MutableLiveData
import app.result.Result
import app.security.cvv.CvvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class EnterCvvCoroutine(
    private val viewModel: CvvViewModel,
    private val cvv: String,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val storedValue = viewModel.execute { viewModel.storage.load(cvv) }
        // Only a Result.Success publishes its value; any other result posts Unit to errorLiveData,
        // with no detail.
        if (storedValue is Result.Success) {
            (viewModel.cvvLiveData as MutableLiveData<Any?>).postValue(storedValue.value)
        } else {
            viewModel.errorLiveData.postValue(Unit)
        }
    }
}
