/*
 * Exposes a customer-edit screen's state as LiveData, each built lazily on first access from a
 * flow collected in the main scope's coroutine context. One account-gated flag flow feeds
 * filteredActionsLiveData directly and also feeds combinedStateLiveData, where it is paired with
 * the card stream. Fetching edit actions and phone navigation are launched on mainScope and handed
 * to top-level suspend functions. Those functions write their results back into this model's
 * public fields.
 */
package customeredit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import dorrerio.AccountState
import dorrerio.AccountType
import agreement.cardactivity.AgreementStateInteractor
import dispatchers.DispatcherProvider
import app.card.CardRepository
import app.card.action.AccountTier
import app.contact.ContactStore
import app.customer.CustomerEditor
import app.customer.EventSource
import app.customer.LatestSource
import customer.Customer
import customer.settings.CustomerEditActionsSource
import livedata.ChatStateLiveData
import livedata.ObserverAdapter
import jaja.co.uk.domain.entity.CustomerEditActions
import personaldetails.TextProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel

class CustomerEditViewModel(
        private val editUseCase: LatestSource,
        private val saveUseCase: EventSource,
        val fetchActionsUseCase: CustomerEditor,
        val navigationUseCase: CustomerEditActionsSource,
        private val flowSource: CardRepository,
        internal val flagSource: AgreementStateInteractor,
        val accountSource: ContactStore,
        val accountState: AccountState,
        val textProvider: TextProvider,
        analyticsTracker: DispatcherProvider) : CommonViewModel(analyticsTracker) {

    /**
     * Stays null until the coroutine started by fetchCustomerActions finishes, so readers must
     * handle the unset case.
     */
    var customerActions: CustomerEditActions? = null
    /**
     * Delivers the result of navigationUseCase.validate() to whoever observes phone navigation.
     */
    val editActionsEvent: ChatStateLiveData<CustomerEditActions.EditActions> = ChatStateLiveData()

    // Only default primary accounts observe the flag; all others get false
    private val actionsFlow : Flow<Boolean> by lazy {
        // Type and tier are read only once, when the lazy is first touched, so later account
        // changes do not switch the chosen flow.
        if (accountState.accountType.value == AccountType.DEFAULT
                && accountState.accountTier.value == AccountTier.PRIMARY) {
            flagSource.getStateFlow()
        }
        else {
            flowOf(false)
        }
    }

    val editStateLiveData by lazy { editUseCase.observe().asLiveData(mainScope.coroutineContext) }

    val saveStateLiveData by lazy { saveUseCase.observeEvents().asLiveData(mainScope.coroutineContext) }

    val filteredActionsLiveData by lazy { actionsFlow.asLiveData(mainScope.coroutineContext) }

    val combinedStateLiveData by lazy {
        // combine emits nothing until both flows have emitted, then pairs the latest values on
        // each emission from either; cards A with false gives (A, false), and a later true gives
        // (A, true).
        flowSource.observeCards().combine(actionsFlow) { first, second -> Pair(first, second) }
                .asLiveData(mainScope.coroutineContext)
    }

    /** Loads what the customer may change; the rows' taps wait for it. */
    fun fetchCustomerActions() {
        mainScope.launch { FetchCustomerActionsSuspend(this@CustomerEditViewModel) }
    }

    fun navigateToEditPhone() {
        mainScope.launch { NavigateToEditPhoneSuspend(this@CustomerEditViewModel) }
    }

    /**
     * Each call builds a new mediator over the shared editStateLiveData, and nulls are dropped so
     * observers keep the last customer.
     */
    fun customerLiveData(): LiveData<Customer> {
        val source = editStateLiveData
        val mediator = MediatorLiveData<Customer?>()
        mediator.addSource(source, ObserverAdapter { item: Customer? ->
            if (item != null) {
                mediator.value = item
            }
        })
        // The non-null assertion cannot fire, because the mediator is only ever given non-null
        // items.
        return mediator.map { it!! }
    }
}
