/*
 * Shared state for FAQ screens: results holds the loaded flag and the questions. selectQuestion
 * toggles the selection, then re-publishes results so observers rebuild their rows.
 */
package app.faq

import androidx.lifecycle.MutableLiveData
import dispatchers.DispatcherProvider
import app.config3.ScreenText
import viewmodel.coroutines.CommonViewModel

abstract class FaqSearchViewModel(analyticsTracker: DispatcherProvider) : CommonViewModel(analyticsTracker) {

    val results = MutableLiveData<Pair<Boolean, List<ScreenText>>>() // Loaded status / questions
    var hasChanged = false
    var selectedQuestion: ScreenText? = null

    fun selectQuestion(question: ScreenText) {
        // Picking the already selected question clears the selection.
        selectedQuestion = if (selectedQuestion == question) null else question
        hasChanged = true
        results.value = results.value // Re-sets the current value so observers are notified
    }

    open fun getHighlightedText() : String? {
        return null
    }
}
