package lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope a view model runs its work in, cancelled when the view model is cleared. */
object ModuleFactory {
    fun scope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
