/*
 * Drives a step-based chat: it loads steps into the navigation router, shows each step's titles
 * and texts as incoming messages, then publishes the step's action through actionEvent for the
 * screen to render. When an action completes, onActionCompleted adds an optimistic message and
 * runs the subclass's ChatProcessor in a coroutine. The result either appends the returned
 * messages and advances, re-posts a step for retry, or publishes an error text. messages and
 * isTyping are the state the UI observes. startSteps must run first, so the router has a provider
 * before any step lookup.
 */
package app.chat2

import androidx.lifecycle.MutableLiveData
import app.chat.AccountRepository
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat.ChatMessage
import app.chat.MessageContent
import app.chat.steps.NavigationRouter
import app.chat.steps.StepIndex
import app.chat.steps.StepsProvider
import dispatchers.DispatcherProvider
import app.chat.steps.ChatProcessor
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livedata.ChatStateLiveData
import viewmodel.coroutines.CommonViewModel

/**
 * Subclasses supply only createProcessor; AccountRepository calls are delegated to the injected
 * repository, which is also exposed as messageIdProvider.
 */
abstract class CommonChatViewModel(
    navigationRouter: NavigationRouter,
    accountRepository: AccountRepository,
    analytics: DispatcherProvider
) : CommonViewModel(analytics), AccountRepository by accountRepository {

    val queue: NavigationRouter = navigationRouter
    val messageIdProvider: AccountRepository = accountRepository

    val actionFilter: MutableLiveData<Pair<ChatAction, Boolean>> = MutableLiveData()
    val messages = MutableLiveData<MutableList<ChatMessage>>()
    val isTyping = MutableLiveData<Boolean>()
    val actionEvent = ChatStateLiveData<Pair<ChatAction, Any?>?>()
    val errorMessage = ChatStateLiveData<String>()

    init {
        messages.value = mutableListOf()
        isTyping.value = false
    }

    fun startSteps(stepsProvider: StepsProvider, flowName: String? = null, startingIndex: StepIndex = StepIndex()) {
        stepsProvider.setFlow(flowName, "default_flow")
        // The router needs the provider before processNextStep looks up the starting step.
        queue.setStepsProvider(stepsProvider)
        processNextStep(startingIndex)
    }

    fun onActionCompleted(action: ChatAction, source: ChatActionSource) {
        if (source.isFinal) {
            actionEvent.value = null
        }
        val optimisticMessage = createProcessor().createMessage(action, source)
        optimisticMessage?.let { addMessage(it) }

        // Shows the typing indicator while processing runs, except for button taps; it is reset
        // once the result arrives.
        if (action !is ChatAction.ButtonItem) isTyping.value = true
        mainScope.launch {
            val result = createProcessor().process(action, source)
            Logger.d("common chat processor result $result")
            // LiveData values are set on the main thread.
            mainScope.launch {
                isTyping.value = false
                when (val status = result.status) {
                    is ChatProcessor.ChatResult.Status.ChatResultSuccess -> {
                        result.messages.forEach {
                            addMessage(it)
                        }
                        // Only a final source that the processor did not abort advances the flow;
                        // otherwise the chat stays on the current step.
                        if (!result.shouldAbortFlow && source.isFinal) {
                            processNextStep(result.nextStep)
                        }
                    }
                    is ChatProcessor.ChatResult.Status.Error -> {
                        Logger.d("common chat processErrorResult")
                        if (status.retryable) {
                            //Add all messages from processor result
                            result.messages.forEach {
                                addMessage(it)
                            }
                            val stepToRetry = status.stepToRetry
                            if (stepToRetry == null) {
                                Logger.d("common chat processErrorResult retryCurrentStep")
                                // With no explicit retry target, the step at position 0 of the
                                // router is offered again with no payload.
                                val step = queue.stepAt(0)
                                Logger.d("common chat retry action ${step.action}")
                                actionEvent.postValue(Pair(step.action, null))
                            } else {
                                // If the router finds no matching step, nothing is posted and the
                                // chat stays where it is.
                                queue.findStepForRetry(stepToRetry)?.let { step ->
                                    Logger.d("common chat processErrorResult retryStep $step")
                                    actionEvent.postValue(Pair(step.action, stepToRetry.payload))
                                }
                            }
                        } else {
                            // Uses the last returned message's content as the error text, or an
                            // empty string when there is no message or its content is null.
                            val message = result.messages.lastOrNull()?.content?.value as String? ?: ""
                            errorMessage.postValue(message)
                        }
                    }
                }
            }
        }
    }

    fun processNextStep(stepIndex: StepIndex) {
        // The flow is switched first so findStep searches the new flow.
        stepIndex.switchToFlow?.let {
            queue.switchFlow(it)
        }
        queue.findStep(stepIndex)?.let { step ->
            // On the main thread, as it sets LiveData values.
            mainScope.launch {
                if (step.titles.isNotEmpty() && stepIndex.showInitialMessages) {
                    step.titles.forEach { title ->
                        addMessage(ChatMessage(resolveMessageId(ChatMessage.MessageType.INCOMING), ChatMessage.MessageType.INCOMING, MessageContent(MessageContent.ContentType.TITLE, title)))
                    }
                }
                // Each text waits 1.5 s behind the typing indicator, so a step with three messages
                // posts its action after about 4.5 s.
                if (step.messages.isNotEmpty() && stepIndex.showInitialMessages) {
                    step.messages.forEach { text ->
                        isTyping.value = true
                        delay(1500)
                        isTyping.value = false
                        addMessage(ChatMessage(resolveMessageId(ChatMessage.MessageType.INCOMING), ChatMessage.MessageType.INCOMING, MessageContent(MessageContent.ContentType.TEXT, text)))
                    }
                }
                // Posted even when showInitialMessages is false, so the action still appears
                // without the intro messages.
                actionEvent.postValue(Pair(step.action, stepIndex.payload))
            }
        }
    }


    fun processPreviousStep() {
        val stepIndex = queue.currentStepIndex() ?: return
        Logger.d("common chat processPreviousStep $stepIndex")
        Logger.d("common chat goToStep step index $stepIndex")
        val step = queue.findStep(stepIndex)
        if (step == null) {
            // Posting null clears any shown action when the step can no longer be found.
            actionEvent.postValue(null)
            return
        }
        val result = step.action
        Logger.d("common chat goToStep getOrIncrementStep result $result")
        actionEvent.postValue(Pair(result, null))
    }

    fun addMessage(message: ChatMessage) {
        // The same list is mutated and then reassigned so that observers are notified; nothing is
        // added while the value is null.
        messages.value?.let {
            it.add(message)
            messages.value = it
        }
    }

    abstract fun createProcessor(): ChatProcessor

}
