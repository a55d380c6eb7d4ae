package scopes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope of a view model, cancelled when the view model is cleared.
 */
object ViewModelScopes {
    fun of(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
