/*
 * Exposes card data and card-screen state to the UI as LiveData, and starts card actions. Every
 * flow is converted using mainScope's context. A refresh of cardRepository is launched as soon as
 * the view model is built. loadCard, activateCard and orderCard each launch an action object that
 * is handed this view model. The eligibility stream combines the account state from
 * activeCardSource with the repository's card flow.
 */
package jaja.co.uk.presentation.screens.card

import dispatchers.DispatcherProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.LiveData
import app.card3.ActivateInactiveCardAction
import app.card3.RefreshCardsAction
import app.card3.ReorderCardAction
import app.card.ActiveCardSource
import app.card.CardActivationState
import app.card.CardRepository
import app.card3.CardsStatusFlow
import app.customer.CustomerEditor
import jaja.co.uk.domain.entity.CreditCard
import jaja.co.uk.domain.entity.CustomerEditActions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import livedata.ChatStateLiveData
import app.state2.ObservableFlag
import viewmodel.coroutines.CommonViewModel

class CardReplacementViewModel(
    internal val cardRepository: CardRepository,
    private val customerEditor: CustomerEditor,
    private val activeCardSource: ActiveCardSource,
    private val observableFlag: ObservableFlag,
    analyticsTracker: DispatcherProvider,
) : CommonViewModel(analyticsTracker) {

    private val creditCardFlow: Flow<CreditCard?> = cardRepository.observeCards()

    /**
     * A null card maps to false, so this is true only while a card is present and reports
     * isEligiblePrimaryCard.
     */
    private val eligibilityFlow = creditCardFlow.map { it != null && it.isEligiblePrimaryCard }

    /**
     * distinctUntilChanged stops repeats of the same state from restarting the transformLatest
     * below and re-collecting eligibilityFlow.
     */
    private val accountStatusFlow = activeCardSource.observeChanges()
        .distinctUntilChanged()

    init {
        // Runs on construction, separately from loadCard, so cards are requested before any screen
        // asks for them.
        mainScope.launch { cardRepository.refresh() }
    }

    val cardEvent = ChatStateLiveData<CreditCard>()

    val editActionEvent = ChatStateLiveData<CustomerEditActions.EditLimit>()

    val activationActionEvent = ChatStateLiveData<CustomerEditActions.ReplacementStatus>()

    val cardLiveData = cardRepository.getStore().asLiveData(mainScope.coroutineContext)

    /**
     * Lazy, so the preferences flow is only wrapped in CardsStatusFlow and turned into LiveData on
     * first read.
     */
    val cardDetailsLiveData by lazy {
        cardRepository.getPreferences()
            .let(::CardsStatusFlow)
            .asLiveData(mainScope.coroutineContext)
    }

    val cardStatusLiveData by lazy {
        observableFlag.observeFlag()
            .asLiveData(mainScope.coroutineContext)
    }

    val eligibilityLiveData = accountStatusFlow
        .transformLatest {
            when (it) {
                CardActivationState.ACCOUNT_BLOCKED -> emit(true)
                CardActivationState.EMPTY -> emitAll(eligibilityFlow)
                else -> emit(false)
            }
        }
        .asLiveData(mainScope.coroutineContext)

    // The names the card tab and its binding read.
    val orderReplacementEvent get() = activationActionEvent
    val manageCardEvent get() = cardEvent
    val activationLimitEvent get() = editActionEvent
    internal val actionRepository get() = customerEditor
    internal val accountStatusRepository get() = activeCardSource
    val cardStatus get() = cardDetailsLiveData
    val isCountdownVisible get() = eligibilityLiveData
    /**
     * Wraps the same lazy cardStatusLiveData, so both names yield one instance.
     */
    val preFirstData: Lazy<LiveData<Boolean>> = lazy { cardStatusLiveData }
    val personalizedContentState: LiveData<Boolean> get() = eligibilityLiveData

    fun loadCard() {
        // The action receives this view model and is invoked inside mainScope, so it is cancelled
        // with the view model.
        mainScope.launch { RefreshCardsAction(this@CardReplacementViewModel)() }
    }

    fun activateCard() {
        mainScope.launch { ActivateInactiveCardAction(this@CardReplacementViewModel)() }
    }

    fun orderCard() {
        mainScope.launch { ReorderCardAction(this@CardReplacementViewModel)() }
    }

    /**
     * As a data class, equality and copy cover only the two constructor fields; the two getters
     * are aliases for them.
     */
    data class CardChangeStatusAvailability(
        val readyToActivate: Boolean,
        val shouldUpdateDetails: Boolean,
    ) {
        val isActivationPending get() = readyToActivate
        val isUpdatingDetails get() = shouldUpdateDetails
    }
}
