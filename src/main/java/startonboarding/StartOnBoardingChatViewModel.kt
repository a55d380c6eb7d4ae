package startonboarding

import androidx.lifecycle.LiveData
import app.chat.AccountRepository
import app.chat.ChatAction
import app.chat.ChatActionSource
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

    /** The processor's state; registered once the account is saved. */
    val onBoardingState: StartOnBoardingChatAnswerProcessor get() = stepsChatMessageFactory

    /** The application status the phone check found ("already_registered", "new_lead", ...). */
    val onBoardingResult: LiveData<String?> get() = stepsChatMessageFactory.onBoardingResult

    /** The current action panel and whether it is enabled. */
    val cardOptionState: LiveData<Pair<ChatAction, Boolean>> get() = actionFilter

    fun onChatAction(action: ChatAction, source: ChatActionSource) = onActionCompleted(action, source)

    /** A screen the chat opened came back without an answer: the chat steps back. */
    fun onChatActionCancelled() = processPreviousStep()

    /** Log-out from the toolbar: the chat starts again from its first step. */
    fun resetChat() {
        messages.value = mutableListOf()
        startSteps(stepsProvider)
    }
}
