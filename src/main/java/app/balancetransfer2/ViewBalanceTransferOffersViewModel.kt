/*
 * Loads balance transfer offers content once, when the view model is created, and publishes it
 * through live data. The fetch runs in mainScope from CommonViewModel, which is given
 * DefaultErrorHandler. Observers see nothing until that single fetch completes.
 */
package app.balancetransfer2

import androidx.lifecycle.MutableLiveData
import dispatchers.DispatcherProvider
import app.sync2.SyncStatusProvider
import balancetransfer.BalanceTransferOffersContent
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel
import viewmodel.coroutines.ViewModelDefaults.DefaultErrorHandler

class BalanceTransferOffersViewModel(private val offersRepository: SyncStatusProvider, dispatcherProvider: DispatcherProvider) : CommonViewModel(
    dispatcherProvider, DefaultErrorHandler) {

	/**
	 * Nothing else in this class sets this, so it holds at most one value, from the init fetch.
	 */
	val offersLiveData = MutableLiveData<BalanceTransferOffersContent>()

	init {
		mainScope.launch {
			val statuses = offersRepository.fetchStatus()
			// postValue can be called off the main thread; if it is called again before delivery,
			// only the latest value reaches observers.
			offersLiveData.postValue(statuses)
		}
	}

}
