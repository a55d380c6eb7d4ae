/*
 * Backs the repayment submit step: it starts the payment URL fetch on ioScope and turns the base
 * class's response callbacks into error and completion live data.
 */
package repayment.submit

import androidx.lifecycle.MutableLiveData
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import app.domain.flows.RepaymentService
import app.repayment.options.RepaymentPlanViewModel
import app.repayment2.PaymentResponseViewModel
import jaja.co.uk.domain.entity.RepaymentCard
import livedata.ChatStateLiveData
import result.Result
import repository.IntentRepository

class SubmitRepaymentViewModel(
    val service: RepaymentService,
    val card: RepaymentCard,
    val amount: Double,
    responseMapper: RepaymentPlanViewModel,
    analyticsTracker: DispatcherProvider,
    sessionTracker: IntentRepository,
) : PaymentResponseViewModel(responseMapper, sessionTracker, analyticsTracker) {

    val completion = ChatStateLiveData<Result<Unit>>()

    val errorMessage = ChatStateLiveData<String>()

    /**
     * Same object as the inherited loadingLiveData, which FetchRepaymentUrlCoroutine sets to false
     * once pay() returns or throws.
     */
    val loading: MutableLiveData<Boolean> get() = loadingLiveData

    /**
     * Alias of completion; both names give the same instance.
     */
    val resultData: ChatStateLiveData<Result<Unit>> get() = completion

    /** Asks the back end for the payment page of this card and amount. */
    fun fetchRepaymentUrl(urlData: MutableLiveData<String>) {
        // The view model is passed whole so the coroutine can read service, card and amount from
        // it.
        ioScope.launch { FetchRepaymentUrlCoroutine(urlData, this@SubmitRepaymentViewModel).fetch() }
    }

    override fun onResponseCode(message: String) {
        errorMessage.setValue(message)
    }

    override fun onCompleted() {
        completion.postValue(Result.Success(Unit))
    }
}
