/*
 * Exposes LatestSource's observed flow as LiveData, loads the customer's edit actions and switches
 * the goGreenParam parameter to "OFF", all in mainScope. customerEditActions stays null until
 * fetchCustomerActions completes. updateCompleted gets a null value only after a parameter was
 * found and updated.
 */
package quameTec

import agreement.cardactivity.AgreementParamsInteractor
import dispatchers.DispatcherProvider
import androidx.lifecycle.asLiveData
import app.customer.CustomerEditor
import app.customer.LatestSource
import jaja.co.uk.domain.entity.CustomerEditActions
import kotlinx.coroutines.launch
import livedata.ChatStateLiveData
import viewmodel.coroutines.CommonViewModel

class GoGreenViewModel(
    val repository: LatestSource,
    val dataStore: AgreementParamsInteractor,
    val useCase: CustomerEditor,
    analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker) {

    /**
     * Lazy, so the flow is converted only on first read.
     */
    val scope by lazy {
        repository.observe().asLiveData(context = mainScope.coroutineContext)
    }

    val updateCompleted = ChatStateLiveData<Unit?>()
    val isUpdateEnabled get() = scope
    var customerEditActions: CustomerEditActions? = null

    fun fetchCustomerActions() {
        mainScope.launch {
            customerEditActions = useCase.getEditActions()
        }
    }

    fun updateGoGreen() {
        mainScope.launch {
            val subParam = dataStore.findParam("goGreenParam")
            // If goGreenParam is not found, nothing is updated and updateCompleted does not fire.
            subParam?.let {
                dataStore.updateParam(it, "OFF")
                updateCompleted.postValue(null)
            }
        }
    }
}
