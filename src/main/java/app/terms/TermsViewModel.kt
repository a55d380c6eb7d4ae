/*
 * Loads public documents once when the view model is created, fetching them from the repository in
 * mainScope and posting the list to documents for observers.
 */
package app.terms

import androidx.lifecycle.MutableLiveData
import domain.FlowHandler
import dispatchers.DispatcherProvider
import jaja.co.uk.domain.entity.PublicDocument
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel

class TermsViewModel(
    val repository: FlowHandler,
    analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker) {

    val documents: MutableLiveData<List<PublicDocument>> = MutableLiveData()

    init {
        mainScope.launch {
            val result = repository.getDocuments()
            documents.postValue(result)
        }
    }
}
