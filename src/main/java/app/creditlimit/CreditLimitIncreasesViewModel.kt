package app.creditlimit

import agreement.cardactivity.AgreementParamsInteractor
import dispatchers.DispatcherProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.observers.FragmentVisibilityObserver
import kotlinx.coroutines.flow.filterNotNull
import livedata.ChatStateLiveData
import viewmodel.coroutines.CommonViewModel

class CreditLimitIncreasesViewModel(
  val creditLimitRepository: AgreementParamsInteractor,
  analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker) {

  val selectedOption = MutableLiveData<String>()
  val saveEvent = ChatStateLiveData<Unit>()
  /**
   * Lazy, but init forces it. Null parameter values are dropped before they reach observers.
   */
  val creditLimit by lazy {
    creditLimitRepository
        .paramChange("creditLimit")
        .filterNotNull()
        .asLiveData(mainScope.coroutineContext)
  }
  private val limitObserver = FragmentVisibilityObserver(this, 1)

  init {
    // observeForever has no lifecycle owner, so onCleared must remove it.
    creditLimit.observeForever(limitObserver)
  }

  fun setSelectedOption(option: String) {
    // postValue works off the main thread; with rapid calls only the last value is delivered.
    selectedOption.postValue(option)
  }

  override fun onCleared() {
    creditLimit.removeObserver(limitObserver)
    super.onCleared()
  }
}
