package repaymentmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.domain.flows.RepaymentService
import app.repayment.options.RepaymentPlanViewModel
import app.repayment2.PaymentResponseViewModel
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import livedata.ChatStateLiveData
import repository.IntentRepository

/**
 * The repayment host's view model: the add-card web page's response, and where the host starts.
 */
class RepaymentViewModel(
    private val service: RepaymentService,
    private val featureToggles: FeatureToggles,
    responseMapper: RepaymentPlanViewModel,
    sessionTracker: IntentRepository,
    dispatchers: DispatcherProvider,
) : PaymentResponseViewModel(responseMapper, sessionTracker, dispatchers) {

    val addRepaymentCardResultEvent = ChatStateLiveData<Unit>()

    val errorEvent = ChatStateLiveData<String>()

    val showLoading: MutableLiveData<Boolean> get() = loadingLiveData

    val showBackButton: ChatStateLiveData<Unit?> get() = closeEvent

    /** The payments hub (remote flag payments.ui.enabled) is on; otherwise the host starts on received repayments. */
    val isDirectDebitEnabled: Boolean
        get() = featureToggles.isEnabled(FeatureFlag.PAYMENTS_SCREEN)

    /** The page where a new repayment card is added. */
    fun loadCardUrl(): LiveData<String> {
        val url = MutableLiveData<String>()
        ioScope.launch { url.postValue(service.getReference()) }
        return url
    }

    fun onAddCardFragmentReporting(url: String) = onUrlLoaded(url)

    override fun onCompleted() {
        addRepaymentCardResultEvent.postValue(Unit)
    }

    override fun onResponseCode(responseCode: String) {
        errorEvent.postValue(responseCode)
    }
}
