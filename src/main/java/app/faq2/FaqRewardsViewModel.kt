/*
 * Fetches the rewards FAQ questions once, when the view model is built, and publishes them through
 * the inherited search results, while analytics events are forwarded to the repository's tracker.
 */
package app.faq2

import dispatchers.DispatcherProvider
import app.faq.FaqSearchViewModel
import chat.ChatRepository
import app.faq.usecase.FaqRewardsQuestionsInteractor
import kotlinx.coroutines.launch
import analytics.AnalyticsEvent2

class FaqRewardsViewModel(
    questionsInteractor: FaqRewardsQuestionsInteractor,
    tracker: DispatcherProvider,
    val rewards: ChatRepository
) : FaqSearchViewModel(tracker) {
    init {
        // The fetch runs in a launched coroutine, so results are not set until it completes.
        mainScope.launch {
            val items = questionsInteractor.fetch()
            results.postValue(true to items)
        }
    }

    fun trackEvent(event: AnalyticsEvent2) {
        rewards.analytics.track(event)
    }
}
