/*
 * Watches the URLs loaded by the payment page for a result code and turns it into callbacks.
 * onUrlLoaded takes the jajaResponseCode query parameter and has responseMapper validate it. It
 * then calls onCompleted on success, or onResponseCode with the error message, and finally posts
 * closeEvent. Subclasses supply both callbacks.
 */
package app.repayment2

import dispatchers.DispatcherProvider
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import livedata.ChatStateLiveData
import app.repayment.options.ErrorMapper
import app.repayment.options.RepaymentPlanViewModel
import repository.IntentRepository
import viewmodel.coroutines.CommonViewModel

abstract class PaymentResponseViewModel(
    private val responseMapper: RepaymentPlanViewModel,
    protected val sessionTracker: IntentRepository,
    pageTracker: DispatcherProvider
) : CommonViewModel(pageTracker) {
    /**
     * Set to true once a result URL is seen, and never reset here.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    val closeEvent: ChatStateLiveData<Unit?> = ChatStateLiveData<Unit?>()

    fun onUrlLoaded(url : String) {

        // The payment page reports its result through this query parameter
        if (url.contains("jajaResponseCode")){
            loadingLiveData.postValue(true)
            // If the name appears in the URL but not as a query parameter, the code is empty.
            val responseCode = Uri.parse(url).getQueryParameter("jajaResponseCode") ?: ""
            val responseResult = responseMapper.validate(responseCode)

            if(responseResult == ErrorMapper.Result.Success){
                onCompleted()
            } else if(responseResult is ErrorMapper.Result.Error)   {
                onResponseCode(responseResult.message)
            }

            // Posted for any result URL, including results that are neither success nor error.
            closeEvent.postValue(null)
        }
    }
    abstract fun onCompleted()
    abstract fun onResponseCode(responseCode: String)
}
