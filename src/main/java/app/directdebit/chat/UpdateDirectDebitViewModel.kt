/*
 * Runs the direct debit update chat: at construction it starts the content provider's steps, and
 * it gives the common chat machinery the injected UpdateDirectDebitProcessor. chatState reports
 * the bank details as updated only when initialised is true and the processor's failed flag is
 * false.
 */
package app.directdebit.chat

import dispatchers.DispatcherProvider
import androidx.lifecycle.asLiveData
import app.chat.AccountRepository
import app.chat.steps.ChatProcessor
import app.chat.steps.NavigationRouter
import app.chat2.CommonChatViewModel
import app.customer.LatestSource

class UpdateDirectDebitViewModel(
    navigationRouter: NavigationRouter,
    private val processor: UpdateDirectDebitProcessor,
    contentProvider: DirectDebitChatContentProvider,
    private val repository: LatestSource,
    accountRepository: AccountRepository,
    analytics: DispatcherProvider
) : CommonChatViewModel(
    navigationRouter = navigationRouter,
    accountRepository = accountRepository,
    analytics = analytics
) {
    init {
        startSteps(contentProvider)
    }

    var initialised: Boolean = false

    /** Whether the new bank details were answered and saved. */
    class ChatState(val isBankDetailsUpdated: Boolean)

    /**
     * Computed on each read, so it follows the processor's current failed flag.
     */
    val chatState: ChatState get() = ChatState(initialised && !processor.failed)

    override fun createProcessor(): ChatProcessor {
        return processor
    }

    init {
        // Lazily built customer LiveData; the holder is not kept.
        lazy { repository.observe().asLiveData(mainScope.coroutineContext) }
    }
}
