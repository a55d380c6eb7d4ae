/*
 * Publishes one FAQ section and streams that section's questions into results, marking each update
 * as loaded.
 */
package app.faq

import androidx.lifecycle.MutableLiveData
import dispatchers.DispatcherProvider
import app.faq.usecase.FetchFaqQuestionsInteractor
import jaja.co.uk.domain.entity.faq.FaqSection
import kotlinx.coroutines.launch

class FaqSectionViewModel(
    section: FaqSection,
    fetchFaqQuestionsInteractor: FetchFaqQuestionsInteractor,
    analyticsTracker: DispatcherProvider
) : FaqSearchViewModel(analyticsTracker) {

    val section = MutableLiveData<FaqSection>()

    init {
        this.section.value = section

        mainScope.launch {
            fetchFaqQuestionsInteractor.observeQuestions(section.id).collect {
                // postValue may be called from any thread, and several posts made before delivery
                // collapse into the last one.
                results.postValue(Pair(true, it))
            }
        }
    }
}
