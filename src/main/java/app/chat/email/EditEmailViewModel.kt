/*
 * Starts the edit-email chat when created. It fetches the latest customer on the main scope, then
 * starts the flow's steps on the IO scope with the customer's email as metadata, so a missing
 * customer or email yields the create-email opening.
 */
package app.chat.email

import dispatchers.DispatcherProvider
import app.chat.AccountRepository
import app.chat.steps.ChatProcessor
import app.chat.steps.NavigationRouter
import app.chat2.CommonChatViewModel
import app.customer.LatestSource
import kotlinx.coroutines.launch

class EditEmailViewModel(
      private val userRepository: LatestSource,
      private val chatFlow: EditEmailChatFlow,
      navigationRouter: NavigationRouter,
      private val chatProcessor: EditEmailChatAnswerProcessor,
      accountRepository: AccountRepository,
      analytics: DispatcherProvider,
) : CommonChatViewModel(navigationRouter, accountRepository, analytics) {

    init {
        mainScope.launch {
            val customer = userRepository.getLatest()
            ioScope.launch {
                startSteps(
                      chatFlow,
                      customer?.email,
                )
            }
        }
    }

    /**
     * Returns the injected processor instance rather than building one.
     */
    override fun createProcessor(): ChatProcessor = chatProcessor
}
