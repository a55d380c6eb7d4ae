/*
 * Starts the reset-passcode chat once a phone number is known and hands its answer processor to
 * the shared chat view model. The number comes from cachedToken or, failing that, from the latest
 * stored customer. If neither gives one, the flow never starts. The number is written to the
 * processor on the IO context before startSteps runs, so the first steps can already read it.
 */
package passcode.reset.chat

import dispatchers.DispatcherProvider
import app.chat.AccountRepository
import app.chat.steps.ChatProcessor
import app.chat.steps.NavigationRouter
import app.chat2.CommonChatViewModel
import app.customer.LatestSource
import customer.Customer
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResetPasscodeChatViewModel(
    private val cachedToken: String?,
    flowArgs: ResetPasscodeFlowParams,
    navigationRouter: NavigationRouter,
    private val userProfileSource: LatestSource,
    private val chatState: ResetPasscodeAnswerProcessor,
    accountRepository: AccountRepository,
    analyticsTracker: DispatcherProvider
) : CommonChatViewModel(navigationRouter, accountRepository, analyticsTracker) {

    init {
        mainScope.launch {
            // Falls back to the stored customer's phone number when none was passed in
            val token = cachedToken ?: userProfileSource.getLatest()?.phoneNumber
            if (token != null) {
                withContext(ioScope.coroutineContext) {
                    // Set before startSteps so that the processor holds the number when the flow
                    // begins.
                    chatState.phoneNumber = token
                    startSteps(flowArgs)
                }
            }
        }
    }

    /**
     * Returns the injected processor itself, so the steps and answers run against the same
     * instance that received the phone number.
     */
    override fun createProcessor(): ChatProcessor = chatState
}
