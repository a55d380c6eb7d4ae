/*
 * On construction, fetches the intro items from IntroSource and publishes them on stateLiveData;
 * documentLiveData is exposed for observers.
 */
package jaja.co.uk.presentation.screens.onBoarding.intro

import app.onboarding.IntroSource
import androidx.lifecycle.MutableLiveData
import dispatchers.DispatcherProvider
import livedata.ChatStateLiveData
import jaja.co.uk.domain.entity.PublicDocument
import viewmodel.coroutines.CommonViewModel

class IntroducingViewModel(
  private val useCase: IntroSource,
  analyticsTracker: DispatcherProvider)
  : CommonViewModel(analyticsTracker) {

  val documentLiveData = ChatStateLiveData<PublicDocument>()
  val stateLiveData = MutableLiveData<List<Any>>()

  init {
    // postValue delivers the items asynchronously, and observers that subscribe later still
    // receive this latest value.
    stateLiveData.postValue(useCase.getIntroItems())
  }
}
