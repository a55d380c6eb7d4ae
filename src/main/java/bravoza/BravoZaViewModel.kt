/*
 * Holds one third-party consent and its account info for a details screen, and lets the user
 * revoke that consent. Both values are exposed as LiveData seeded from the constructor arguments.
 * cancelAccess deletes the consent by its id on ioScope through invokeCall, and posts null to
 * cancelResult only when the result is Result.Success, so a failure emits nothing.
 */
package bravoza

import androidx.lifecycle.MutableLiveData
import consent.ConsentDeleter
import jaja.co.uk.domain.entity.thirdParty.ThirdPartyAccountInfo
import jaja.co.uk.domain.entity.thirdParty.BravoZa
import kotlinx.coroutines.launch
import livedata.ChatStateLiveData
import app.result.Result
import app.customer.StatementSource
import dispatchers.DispatcherProvider
import viewmodel.coroutines.CommonViewModel

class BravoZaViewModel(
    applicationTracker: DispatcherProvider,
    private val consent: BravoZa,
    accountInfo: ThirdPartyAccountInfo,
    private val repository: ConsentDeleter,
    val analytics: StatementSource,
) : CommonViewModel(applicationTracker) {

    val consentLiveData = MutableLiveData<BravoZa>().apply {
        value = consent
    }

    val accountInfoLiveData = MutableLiveData<ThirdPartyAccountInfo>().apply {
        value = accountInfo
    }

    val cancelResult: ChatStateLiveData<Unit?> = ChatStateLiveData()

    fun cancelAccess() {
        ioScope.launch {
            val result = invokeCall { repository.deleteConsent(consent.consentId) }
            if (result is Result.Success) {
                // Posted rather than set, because this runs inside an IO coroutine.
                cancelResult.postValue(null)
            }
        }
    }
}
