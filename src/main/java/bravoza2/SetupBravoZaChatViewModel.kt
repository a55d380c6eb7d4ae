package bravoza2

import android.net.Uri
import app.chat.AccountRepository
import app.chat.steps.ChatProcessor
import app.chat.steps.NavigationRouter
import app.chat2.CommonChatViewModel
import dispatchers.DispatcherProvider
import livedata.ChatStateLiveData

/**
 * The consent set-up chat (SetupBravoZaChatFragment). Cancelling sends the customer back to the
 * third party's callback, when there is one, and closes the set-up.
 */
class SetupBravoZaChatViewModel(
    private val callbackUrl: String?,
    private val processor: SetupBravoZaChatProcessor,
    flow: SetupBravoZaChatFlow,
    navigationRouter: NavigationRouter,
    accountRepository: AccountRepository,
    dispatchers: DispatcherProvider,
) : CommonChatViewModel(navigationRouter, accountRepository, dispatchers) {

    val openUri = ChatStateLiveData<Uri>()
    val cancelEvent = ChatStateLiveData<Unit>()

    init {
        startSteps(flow)
    }

    override fun createProcessor(): ChatProcessor = processor

    fun cancelCoroutine() {
        callbackUrl?.let { openUri.value = Uri.parse(it) }
        cancelEvent.value = Unit
    }
}
