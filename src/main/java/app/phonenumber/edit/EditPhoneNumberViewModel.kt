package app.phonenumber.edit

import dispatchers.DispatcherProvider
import app.chat.AccountRepository
import app.chat.steps.ChatProcessor
import app.chat.steps.NavigationRouter
import app.chat.steps.StepIndex
import app.chat2.CommonChatViewModel
import app.customer.LatestSource
import customer.Customer
import jaja.co.uk.presentation.screens.more.profile.phoneNumber.EditPhoneNumberChatAnswerProcessor as PhoneNumberScreen
import kotlinx.coroutines.launch

class EditPhoneNumberViewModel(
    private val phoneNumberRepository: LatestSource,
    private val flowProvider: PhoneNumberFlowProvider,
    router: NavigationRouter,
    private val screen: PhoneNumberScreen,
    accountRepository: AccountRepository,
    analyticsTracker: DispatcherProvider,
) : CommonChatViewModel(
    router,
    accountRepository,
    analyticsTracker
) {
    init {
        // getLatest() runs on mainScope. If it returns null, no steps are started and the chat
        // stays empty.
        mainScope.launch {
            phoneNumberRepository.getLatest()?.let {
                // Steps start on ioScope only after the customer is fetched, with the customer's
                // current phone number as the flow data.
                ioScope.launch {
                    startSteps(flowProvider, it.phoneNumber)
                }
            }
        }
    }

    /**
     * The injected screen acts as this view model's processor.
     */
    override fun createProcessor(): ChatProcessor = screen

    /**
     * A CVV check the user backed out of is undone, so the step before it is asked again: its button,
     * whose answer opens the check with its payload again.
     */
    fun onCvvCancelled() {
        val current = queue.currentStepIndex()?.stepIndex ?: return
        processNextStep(StepIndex(stepIndex = current - 1, showInitialMessages = false))
    }
}
