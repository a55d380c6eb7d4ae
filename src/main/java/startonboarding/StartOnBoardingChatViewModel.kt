package startonboarding

import app.chat.AccountRepository
import app.chat.steps.ChatProcessor
import app.chat.steps.NavigationRouter
import app.chat.steps.StepsProvider
import app.chat2.CommonChatViewModel
import dispatchers.DispatcherProvider
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption
import onboarding2.StartOnBoardingChatAnswerProcessor

/**
 * The onboarding chat: runs the start-onboarding steps with their answer processor.
 */
class StartOnBoardingChatViewModel(
    isStep: NavigationRouter,
    private val stepsProvider: StepsProvider,
    val option: OnBoardingCardOption,
    private val stepsChatMessageFactory: StartOnBoardingChatAnswerProcessor,
    eventRecorder: DispatcherProvider,
    accountRepository: AccountRepository,
) : CommonChatViewModel(isStep, accountRepository, eventRecorder) {

    init {
        startSteps(stepsProvider)
    }

    override fun createProcessor(): ChatProcessor = stepsChatMessageFactory

    /** Log-out from the toolbar: the chat starts again from its first step. */
    fun resetChat() {
        messages.value = mutableListOf()
        startSteps(stepsProvider)
    }
}
