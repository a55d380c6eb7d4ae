/*
 * Holds the consent screen's state as observable streams that the action classes write to from the
 * main scope. The consent is published once at construction, and delayAndRedirect is the shared
 * step that posts loading before the success URI.
 */
package app.consent.authorize

import dispatchers.DispatcherProvider
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import consent.ConsentCanceller
import jaja.co.uk.domain.entity.thirdParty.BravoZaRequest
import kotlinx.coroutines.delay
import livedata.ChatStateLiveData
import uri.ConsentUriBuilder
import viewmodel.coroutines.CommonViewModel
import viewmodel.coroutines.ViewModelDefaults

class AuthorizeBravoZaViewModel(
    val referenceId: String,
    val consent: BravoZaRequest,
    val consentRepository: ConsentCanceller,
    val uriBuilder: ConsentUriBuilder,
    analyticsTracker : DispatcherProvider
) : CommonViewModel(analyticsTracker, ViewModelDefaults.DefaultErrorHandler) {
    val redirectUri = ChatStateLiveData<Uri>()
    val loading = ChatStateLiveData<Unit?>()
    val failureEvent = ChatStateLiveData<Unit?>()
    val consentRequestLiveData = MutableLiveData<BravoZaRequest>()
    /**
     * Set to true when the cancellation call fails; this class never resets it.
     */
    var hasError = false
    val reviewDataEvent = ChatStateLiveData<Unit?>()

    /** Shows what the third party will see instead of the consent details. */
    fun onReviewDataClicked() = reviewDataEvent.postValue(null)

    init {
        consentRequestLiveData.postValue(consent)
    }

    /**
     * Loading is posted and then 50 ms pass before the success redirect, so the loading state goes
     * out first.
     */
    suspend fun delayAndRedirect() {
        loading.postValue(null)
        delay(50)
        redirectUri.postValue(uriBuilder.buildSuccessUri(consent, referenceId))
    }
}
