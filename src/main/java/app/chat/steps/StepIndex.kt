package app.chat.steps

/**
 * Where a chat flow goes next. stepIndex is the step group (null: the group after the current one,
 * or the current one when a step is retried) and optionIndex the step inside that group. payload
 * goes to the fragment with the step's action.
 */
data class StepIndex(
    val stepIndex: Int? = null,
    val optionIndex: Int = 0,
    val payload: Any? = null,
    val showInitialMessages: Boolean = true,
    val switchToFlow: String? = null,
)
