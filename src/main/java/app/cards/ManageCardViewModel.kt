/*
 * Backs a card management screen. It exposes the card list and a flow that says how the
 * add-cardholder option is shown, and turns user actions into LiveData posts or one-shot flow
 * events, most with analytics tracking. A refresh first works out the add-cardholder state from
 * the edit actions, a feature flag and the agreement status, and then refreshes the repository.
 * Building the object also launches a close call on achStatusUseCase.
 */
package app.cards

import agreement.Agreement.Status2 as Status
import agreement.cardactivity.AgreementStateInteractor
import analytics.AnalyticsEvent
import dispatchers.DispatcherProvider
import app.account.model.AddCardholderState
import app.account.model.AddCardholderState.HIDDEN
import app.card.CardRepository
import app.cards.common.SytaTroInfoUseCase
import app.customer.CustomerEditor
import app.customer.ItemListSource
import app.customer.SessionCloser
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import livedata.ChatStateLiveData
import app.result.Result
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.CreditCard
import jaja.co.uk.domain.entity.CustomerEditActions
import jaja.co.uk.domain.entity.CustomerEditActions.EditLimit
import jaja.co.uk.domain.entity.sytaTro.SytaTroInfo
import jaja.co.uk.domain.entity.getCvvAllowedState
import jaja.co.uk.domain.entity.addCardholderStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel

class ManageCardViewModel(
    private val creditCardRepository: CardRepository,
    private val editActionsUseCase: CustomerEditor,
    private val sytaTroUseCase: SytaTroInfoUseCase,
    private val featureToggles: FeatureToggles,
    private val accessStatusUseCase: AgreementStateInteractor,
    private val cardholderStatusUseCase: ItemListSource,
    private val achStatusUseCase: SessionCloser,
    val analytics: CardsAnalyticsTracker,
    tracker: DispatcherProvider
) : CommonViewModel(tracker) {
    /**
     * Lazy, so getPreferences is called only on first access and the same result is reused after
     * that.
     */
    val creditCards by lazy { creditCardRepository.getPreferences() }
    /**
     * Starts as HIDDEN, so the option stays hidden until checkAddCardholderStatus emits a new
     * value.
     */
    val addCardholderState = MutableStateFlow(HIDDEN)
    val achStatus by lazy { cardholderStatusUseCase.observeLists() }
    val sytaTroInfo = ChatStateLiveData<SytaTroInfo>()
    fun refreshCreditCards() {
        mainScope.launch {
            // The suspend status check finishes before the repository refresh starts, because both
            // run in order in the same coroutine.
            checkAddCardholderStatus()
            creditCardRepository.refresh()
        }
    }

    fun activateCard(card: CreditCard) {
        mainScope.launch {
            val editActions = editActionsUseCase.getEditActions()
            val cvvAllowedState = editActions.getCvvAllowedState()
            // Only Allowed posts the card. Any other limit goes to activationResult, so observers
            // of activatedCard only ever get cards that passed this check.
            if (cvvAllowedState == EditLimit.Allowed) {
                activatedCard.postValue(card)
            } else {
                activationResult.postValue(cvvAllowedState)
            }
        }
    }

    private suspend fun checkAddCardholderStatus() {
        // A Success gives the computed state and a Failure forces HIDDEN. A Result that is neither
        // leaves the state unchanged.
        val actions = invokeCall { editActionsUseCase.getEditActions() }
        if (actions is Result.Success<CustomerEditActions>) {
            // The analytics visibility flag is set on both branches, so it always matches whether
            // the state came from addCardholderStatus or is HIDDEN.
            val addCardholderStatus = if (checkIsAddCardholderOptionVisible()) {
                analytics.setAddCardholderVisible(true)
                actions.value.addCardholderStatus()
            } else {
                analytics.setAddCardholderVisible(false)
                HIDDEN
            }.also {
                addCardholderState.emit(it)
            }
        }
        if (actions is Result.Failure) {
            addCardholderState.emit(HIDDEN)
        }
    }

    private suspend fun checkIsAddCardholderOptionVisible(): Boolean {
        val status = accessStatusUseCase.loadAgreement()
        // All four conditions must hold. For example, the flag on with status RESTRICTED gives
        // false. The agreement is always loaded, even when the flag is off.
        return featureToggles.isEnabled(FeatureFlag.ACH_MANAGEMENT) &&
                status != Status.SUSPENDED &&
                status != Status.CLOSED &&
                status != Status.RESTRICTED
    }

    fun addCardholder(addCardholderState: AddCardholderState) {
        mainScope.launch {
            // States with no branch here, HIDDEN included, do nothing and track no event.
            when (addCardholderState) {
                AddCardholderState.NO_LIMITS -> {
                    // A MutableSharedFlow built with no arguments keeps no replay. If nothing is
                    // collecting at this moment, the event is dropped.
                    noLimitsEvent.emit(Unit)
                    analytics.tracker.track(
                        AnalyticsEvent("card-tab-manage-cards-ach-add-cardholder")
                    )
                }

                AddCardholderState.MAX_ACH_ADDED -> {
                    messageResIdEvent.emit(R.string.add_cardholder_reached_max_ach)
                    analytics.tracker.track(
                        AnalyticsEvent("card-tab-manage-cards-ach-max-added-snackbar")
                    )
                }

                AddCardholderState.PCH_CHANGED_INFO_RECENTLY -> {
                    messageResIdEvent.emit(R.string.add_cardholder_unable_to_add_ach)
                    analytics.tracker.track(
                        AnalyticsEvent("card-tab-manage-cards-ach-unavailable-snackbar")
                    )
                }

                else -> {}
            }
        }
    }

    fun getAdditionalCardholderPhoneNumber(creditCard: CreditCard) {
        mainScope.launch {
            val info = sytaTroUseCase.getInfo(creditCard)
            sytaTroInfo.postValue(info)
        }
    }

    val activationResult = ChatStateLiveData<EditLimit>()
    val activatedCard = ChatStateLiveData<CreditCard>()
    val noLimitsEvent = MutableSharedFlow<Unit>()
    /**
     * Refers to the same flow instance, so callers can emit as well as collect.
     */
    val noLimitsEvents = noLimitsEvent
    val messageResIdEvent = MutableSharedFlow<Int>()
    val messageResIds = messageResIdEvent

    /**
     * Runs after the property initialisers above, each time an instance is created.
     */
    init {
        mainScope.launch {
            achStatusUseCase.close()
        }
    }
}
