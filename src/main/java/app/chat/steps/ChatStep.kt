package app.chat.steps

import app.chat.ChatAction

/**
 * One step of a chat: the bot's messages (each shown after the typing delay), then the action
 * panel. Titles show at once, before the messages.
 */
data class ChatStep(
    val messages: List<String>,
    val action: ChatAction,
    val titles: List<String> = emptyList(),
)

/**
 * The steps a flow can branch to at one position; StepIndex.optionIndex picks one.
 */
data class StepGroup(val steps: List<ChatStep>)

typealias FlowStep = StepGroup

typealias StepFlow = StepGroup
