/*
 * Loads the account settings once, hands the linked email to the answer processor and starts the
 * confirmation chat with the masked email.
 */
package app.email.args

import dispatchers.DispatcherProvider
import app.chat.AccountRepository
import app.chat.steps.ChatProcessor
import app.chat.steps.NavigationRouter
import app.chat2.CommonChatViewModel
import app.contact.ContactStore
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class ConfirmEmailChatViewModel
    @Inject
    constructor(
        navigationRouter: NavigationRouter,
        accountRepository: AccountRepository,
        analyticsTracker: DispatcherProvider,
        private val profileRepository: ContactStore,
        private val chatFlow: ConfirmEmailChatFlow,
        private val answerProcessor: ConfirmEmailChatAnswerProcessor,
    ) : CommonChatViewModel(
            navigationRouter,
            accountRepository,
            analyticsTracker,
        ) {
        init {
            mainScope.launch {
                // Only the first emission of the settings flow is taken, so later settings changes
                // do not restart the chat.
                val accountMetaData = profileRepository.getSettings().first()
                ioScope.launch {
                    // This is assigned before startSteps so typed emails can be compared; a
                    // missing email or masked email becomes an empty string.
                    answerProcessor.linkedEmail = accountMetaData.getEmail() ?: ""
                    startSteps(chatFlow, accountMetaData.getMaskedEmail() ?: "")
                }
            }
        }

        // Returns the same injected instance whose linkedEmail was set in init.
        override fun createProcessor(): ChatProcessor = answerProcessor
    }
