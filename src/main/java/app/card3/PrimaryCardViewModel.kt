/*
 * Drives the virtual card screen by combining the agreement status, the observed card and the
 * decrypted details into one shared card model. It also handles freezing, unfreezing and flipping
 * the card. Details arrive through FetchCardDetailsAction, which writes cardDetails and so feeds
 * the combined model, while the freeze status is refreshed on the IO scope. Freeze changes that
 * are not allowed surface through two event streams, and the card side lives in a LiveData that
 * starts on the front.
 */
package app.card3

import agreement.cardactivity.AgreementStateInteractor
import androidx.lifecycle.MutableLiveData
import dispatchers.DispatcherProvider
import app.account.model.DecryptedCardDetails
import app.card.CardOperations
import app.card.CardRepository
import card.analytics.CardDetailsRevealedEvent
import card.animation.CardSide
import card.animation.VirtualCardModel
import analytics.AnalyticsTracker
import card.details.CardDetailsSource
import app.card.error.CardInteractorError
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import app.result.Result
import livedata.ChatStateLiveData
import app.countdown.CountdownTimerImpl
import viewmodel.coroutines.CommonViewModel

internal class PrimaryCardViewModel(
    val cardRepository: CardOperations,
    internal val customerEditRepository: CardRepository,
    val cardDetailsSource: CardDetailsSource,
    private val featureToggles: FeatureToggles,
    private val analyticsTracker: AnalyticsTracker,
    cardStatusRepository: AgreementStateInteractor,
    tracker: DispatcherProvider
) : CommonViewModel(tracker) {
    /**
     * These two events fire with null only when freezing or unfreezing fails with
     * CHANGE_NOT_ALLOWED.
     */
    val cardLockEvent: ChatStateLiveData<Unit?> = ChatStateLiveData()
    val cardUnlockEvent: ChatStateLiveData<Unit?> = ChatStateLiveData()

    /**
     * Starts as null so the combined model can emit before any details are fetched.
     */
    val cardDetails = MutableStateFlow<DecryptedCardDetails?>(null)

    private val cardFlow = customerEditRepository.observeCards()
    private val cardStatusFlow = cardStatusRepository.getStatusFlow()

    private val timer: CountdownTimerImpl = CountdownTimerImpl()

    val frontBackState: MutableLiveData<CardSide> = MutableLiveData()

    init {
        // postValue applies the side later on the main thread, so until then the value is still
        // null.
        frontBackState.postValue(CardSide.FRONT)
    }

    /**
     * Emits only after all three sources have emitted at least once. Equal consecutive models are
     * dropped. Sharing starts with the first collector, and the latest model is replayed to any
     * later ones.
     */
    val state: SharedFlow<VirtualCardModel> =
        combine(cardStatusFlow, cardFlow, cardDetails) { status, card, details ->
            VirtualCardModel(
                primaryCardStatus = PrimaryCardStatus(card, status),
                decryptedCardDetails = details,
                isShowCvvEnabled = featureToggles.isEnabled(FeatureFlag.SHOW_CVV)
            )
        }
            .filterNotNull()
            .distinctUntilChanged()
            .shareIn(mainScope, SharingStarted.Lazily, 1)

    suspend fun lockCard() {
        val status = cardRepository.freezeCard()
        if (status is Result.Failure) {
            // A success and any other error post nothing here.
            when (status.error) {
                CardInteractorError.CHANGE_NOT_ALLOWED -> cardLockEvent.postValue(null)
                else -> Unit
            }
        }
    }

    suspend fun unlockCard() {
        val status = cardRepository.unfreezeCard()
        if (status is Result.Failure) {
            when (status.error) {
                CardInteractorError.CHANGE_NOT_ALLOWED -> cardUnlockEvent.postValue(null)
                else -> Unit
            }
        }
    }

    fun flipCard() {
        // A null side counts as the front, so the first flip shows the back.
        if (frontBackState.value == CardSide.BACK) {
            frontBackState.value = CardSide.FRONT
        } else {
            frontBackState.value = CardSide.BACK
            // Only turning to the back reports that the details were revealed.
            analyticsTracker.track(CardDetailsRevealedEvent(true))
        }
    }

    // The names the card tab reads.
    val countdown: CountdownTimerImpl get() = timer
    val cardSide: MutableLiveData<CardSide> get() = frontBackState
    val freezeUnavailableEvent: ChatStateLiveData<Unit?> get() = cardLockEvent
    val unfreezeUnavailableEvent: ChatStateLiveData<Unit?> get() = cardUnlockEvent

    val card: SharedFlow<VirtualCardModel> get() = state
    val cardData: SharedFlow<VirtualCardModel> get() = state
    val detailsState: MutableStateFlow<DecryptedCardDetails?> get() = cardDetails
    val analytics: PrimaryCardViewModel get() = this
    val tracker: AnalyticsTracker get() = analyticsTracker

    /** Loads the card details and turns the card to the other side. */
    fun showCardDetails() {
        // The details are fetched before the flip, so the back side can show them once it is
        // turned.
        mainScope.launch {
            FetchCardDetailsAction(this@PrimaryCardViewModel)()
            flipCard()
        }
    }

    fun refresh() {
        ioScope.launch { FetchCardFreezeStatusAction(this@PrimaryCardViewModel)() }
    }

    fun toggleFreeze(frozen: Boolean) {
        ioScope.launch { toggleFrozenState(frozen) }
    }

    override fun onCleared() {
        // The timer is stopped before the parent clears its own state.
        timer.stop()
        super.onCleared()
    }
}
