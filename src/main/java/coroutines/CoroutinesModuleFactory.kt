package coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scopes screens launch their view models' work in. */
object CoroutinesModuleFactory {
    /** The view model's own scope, cancelled when the view model is cleared. */
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
