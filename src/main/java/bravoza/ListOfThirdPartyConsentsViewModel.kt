/*
 * Holds the consent lists in two mutable LiveData, and a MediatorLiveData recombines both into one
 * SmartSearchState whenever either changes. Navigation requests go out through eventLiveData and
 * the account through accountInfo.
 */
package bravoza

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import consent.BravoZaRepository
import livedata.ChatStateLiveData
import dispatchers.DispatcherProvider
import jaja.co.uk.domain.entity.thirdParty.BravoZa
import jaja.co.uk.domain.entity.thirdParty.ThirdPartyAccountInfo
import viewmodel.coroutines.CommonViewModel

/**
 * The customer's third-party consents, split into active and inactive ones, with their account.
 * refreshConsents() loads them.
 */
class ListOfThirdPartyConsentsViewModel(
    dispatchers: DispatcherProvider,
    val repository: BravoZaRepository
) : CommonViewModel(dispatchers) {

    val activeConsents = MutableLiveData<List<BravoZa>>()
    val inactiveConsents = MutableLiveData<List<BravoZa>>()
    val accountInfoLiveData = MutableLiveData<ThirdPartyAccountInfo>()
    val accountInfo: LiveData<ThirdPartyAccountInfo> get() = accountInfoLiveData
    val coroutineScope get() = mainScope
    val eventLiveData = ChatStateLiveData<SmartSearchNavEvent>()

    val stateLiveData: LiveData<SmartSearchState> = MediatorLiveData<SmartSearchState>().apply {
        // The lambda ignores the list it receives and rereads both sources, using empty lists for
        // a source not yet set. The first post to either list therefore already emits a state, and
        // the mediator only emits while it is observed.
        val update = { _: List<BravoZa> ->
            value = SmartSearchState(activeConsents.value.orEmpty(), inactiveConsents.value.orEmpty())
        }
        addSource(activeConsents, update)
        addSource(inactiveConsents, update)
    }
}

/**
 * The two lists as one value, so an observer redraws both sections from a single emission.
 */
data class SmartSearchState(
    val activeConsents: List<BravoZa>,
    val inactiveConsents: List<BravoZa>
)
