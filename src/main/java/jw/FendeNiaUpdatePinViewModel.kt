/*
 * Holds the PIN update screen's state: new and confirmation PIN text as state flows that start
 * empty, plus the validator, submitter and state holder used by the actions.
 */
package jw

import dispatchers.DispatcherProvider
import app.card.fendenia.CardReasonSubmitter
import app.card.fendenia.CardStateHolder
import app.validation.WeakPinValidator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import result.Result
import viewmodel.coroutines.CommonViewModel

class FendeNiaUpdatePinViewModel(
    val repository: WeakPinValidator,
    val changePinUseCase: CardReasonSubmitter,
    val navigator: CardStateHolder,
    analytics: DispatcherProvider
) : CommonViewModel(analytics) {

    val newPin = MutableStateFlow("")
    val confirmPinState = MutableStateFlow("")
    /**
     * With no replay, a result reaches only collectors active when it is emitted.
     */
    val events: MutableSharedFlow<Result<Unit>> = MutableSharedFlow()
}
