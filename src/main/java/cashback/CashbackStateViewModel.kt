/*
 * Exposes the cashback balance and the terms documents to the screen as shared flows.
 * loadCashbackBalance launches LoadCashbackBalanceCoroutine on mainScope, and TermsClickListener
 * emits into the terms flow directly.
 */
package cashback

import app.cashback2.SuspendingToggle
import chat.ChatRepository
import domain.FlowHandler
import jaja.co.uk.domain.entity.PublicDocument
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.cashback.CashbackBalance
import dispatchers.DispatcherProvider
import viewmodel.coroutines.CommonViewModel
import viewmodel.coroutines.ViewModelDefaults

class CashbackStateViewModel(val cashbackRepository: SuspendingToggle, val documentRepository: FlowHandler, val settingsRepository: ChatRepository, analyticsTracker: DispatcherProvider) : CommonViewModel(analyticsTracker, ViewModelDefaults.DefaultErrorHandler) {
    /**
     * This flow has no replay or buffer, so an emit with no collector is dropped: the screen must
     * collect before loadCashbackBalance runs.
     */
    val mutableBalanceFlow = MutableSharedFlow<CashbackBalance>()
    val balanceSharedFlow = mutableBalanceFlow.asSharedFlow()
    val mutableTermsFlow = MutableSharedFlow<PublicDocument>()
    val termsSharedFlow = mutableTermsFlow.asSharedFlow()

    fun loadCashbackBalance() {
        mainScope.launch(block = LoadCashbackBalanceCoroutine(this))
    }
}
