/*
 * Holds the cardholder for a confirmation screen and the outcome of submitting it, both as live
 * data the screen observes.
 */
package app.cardholder.confirmation

import dispatchers.DispatcherProvider
import androidx.lifecycle.MutableLiveData
import api.ChatApiClient
import jaja.co.uk.domain.entity.sytaTro.SytaTroInfo
import result.Result
import viewmodel.coroutines.CommonViewModel

class AdditionalCardholderConfirmationViewModel(
    val cardholder: SytaTroInfo,
    val repository: ChatApiClient,
    analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker) {

    /**
     * Stays empty until SubmitInfoLauncher posts a success with Unit or an error carrying a
     * message.
     */
    val result = MutableLiveData<Result<Unit>>()
    val cardholderLiveData = MutableLiveData<SytaTroInfo>()

    init {
        // Seeded on construction, so any observer gets the cardholder at once.
        this.cardholderLiveData.value = this.cardholder
    }
}
