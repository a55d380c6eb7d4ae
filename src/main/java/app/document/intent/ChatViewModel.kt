/*
 * Wraps a ChatRepository in a CommonViewModel, passing the DispatcherProvider and the default
 * error handler to the base class and exposing the repository publicly.
 */
package app.document.intent

import dispatchers.DispatcherProvider
import chat.ChatRepository
import viewmodel.coroutines.CommonViewModel
import viewmodel.coroutines.ViewModelDefaults

class ChatViewModel(
    val repository: ChatRepository,
    analytics: DispatcherProvider
) : CommonViewModel(analytics, ViewModelDefaults.DefaultErrorHandler)
