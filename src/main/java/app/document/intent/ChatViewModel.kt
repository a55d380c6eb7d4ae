package app.document.intent

import analytics.AnalyticsTracker
import repository.ChatRepository
import viewmodel.coroutines.CommonViewModel
import viewmodel.coroutines.ViewModelDefaults

/**
 * Adds nothing to CommonViewModel except the public repository.
 */
class ChatViewModel(
    val repository: ChatRepository,
    analytics: AnalyticsTracker
) : CommonViewModel(analytics, ViewModelDefaults) // companion object serves as the error reporter
