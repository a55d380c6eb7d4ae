/*
 * Holds the credit-limit parameter as LiveData and the user's selected option, and writes the
 * chosen option back into that parameter. The selection arrives through setSelectedOption or
 * selectOption, while save and SaveClickHandler read creditLimit.value, so the parameter must have
 * loaded first.
 */
package app.creditlimit

import agreement.cardactivity.AgreementParamsInteractor
import dispatchers.DispatcherProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import agreement.AgreementParam
import app.observers.FragmentVisibilityObserver
import jaja.co.uk.presentation.screens.credit.increaseOption.CreditLimitIncreaseOption
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import livedata.ChatStateLiveData
import viewmodel.coroutines.CommonViewModel

class CreditLimitIncreasesViewModel(
  val creditLimitRepository: AgreementParamsInteractor,
  analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker) {

  val selectedOption = MutableLiveData<String>()
  val saveEvent = ChatStateLiveData<Unit?>()
  val creditLimit by lazy {
    creditLimitRepository
        .getParam("creditLimit")
        .filterNotNull()
        .asLiveData(mainScope.coroutineContext)
  }
  private val limitObserver = FragmentVisibilityObserver(this, 1)

  init {
    // asLiveData collects only while observed, so this permanent observer keeps creditLimit.value
    // filled for save; onCleared removes it to stop collection.
    creditLimit.observeForever(limitObserver)
  }

  fun setSelectedOption(option: String) {
    // postValue applies the value later on the main thread, so selectedOption.value can briefly
    // lag behind a call.
    selectedOption.postValue(option)
  }

  fun selectOption(option: CreditLimitIncreaseOption) = setSelectedOption(option.name)

  /** Stores the option in the creditLimit param, then fires saveEvent; without both, nothing happens. */
  fun save(option: String?) {
    val param = creditLimit.value ?: return
    option ?: return
    mainScope.launch {
      creditLimitRepository.updateParam(param, option)
      saveEvent.postValue(Unit)
    }
  }

  override fun onCleared() {
    creditLimit.removeObserver(limitObserver)
    super.onCleared()
  }
}
