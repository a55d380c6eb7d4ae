/*
 * Exposes card-screen state to the UI as observable values. Three flows from injected sources
 * become LiveData bound to mainScope's context. pinState is filled from outside, as
 * ViewPinCoroutine does through pinUseCase.
 */
package app.card3

import agreement.cardactivity.AgreementStateInteractor
import androidx.lifecycle.asLiveData
import dispatchers.DispatcherProvider
import app.customer.CustomerEditor
import livedata.ChatStateLiveData
import app.storage.ObservableFlag
import domain.availability.AvailabilityObserver
import jaja.co.uk.domain.entity.CustomerEditActions
import viewmodel.coroutines.CommonViewModel

class CardFeaturesAvailabilityViewModel(
    flagStorage: ObservableFlag,
    agreementStateInteractor: AgreementStateInteractor,
    val pinUseCase: CustomerEditor,
    availabilityObserver: AvailabilityObserver,
    analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker) {

    val pinState = ChatStateLiveData<CustomerEditActions.EditLimit>()
    /**
     * Returns the same pinState instance, so observers of either name see the same updates.
     */
    val viewPinAction get() = pinState

    /**
     * asLiveData starts collecting the flow only once the LiveData gains an active observer.
     */
    val cardsState = flagStorage.observe().asLiveData(mainScope.coroutineContext)

    val bannersState = availabilityObserver.observeAvailability().asLiveData(mainScope.coroutineContext)
    val googlePayState = agreementStateInteractor.getStateFlow().asLiveData(mainScope.coroutineContext)
}
