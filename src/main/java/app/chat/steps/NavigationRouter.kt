package app.chat.steps

/**
 * Keeps the position of a chat in the step groups of its StepsProvider.
 */
interface NavigationRouter {
    fun setStepsProvider(stepsProvider: StepsProvider)

    /** Builds the named flow of the provider after the groups of the flow the chat started with; the position stays. */
    fun switchFlow(flowName: String)

    /** Moves to the step index points at; null when there is no such step. */
    fun findStep(index: StepIndex): ChatStep?

    /** Moves to the step to offer again; a group left null means the current one. */
    fun findStepForRetry(index: StepIndex): ChatStep?

    /** The step in the group offset groups from the current one. */
    fun stepAt(offset: Int): ChatStep

    /** The current position, or null before the first step. */
    fun currentStepIndex(): StepIndex?
}

class StepNavigator : NavigationRouter {
    private var stepsProvider: StepsProvider? = null

    var currentStep: StepIndex = StepIndex()

    /** The groups of the flow the chat started with, once it switched flows; indexes count them first. */
    private var startGroups: List<StepGroup>? = null

    private val groups: List<StepGroup> get() = startGroups.orEmpty() + stepsProvider?.getSteps().orEmpty()

    override fun setStepsProvider(stepsProvider: StepsProvider) {
        this.stepsProvider = stepsProvider
        startGroups = null
        currentStep = StepIndex()
    }

    override fun switchFlow(flowName: String) {
        if (startGroups == null) startGroups = stepsProvider?.getSteps().orEmpty()
        stepsProvider?.setFlow(flowName, "default_flow")
    }

    override fun findStep(index: StepIndex): ChatStep? =
        moveTo(index.stepIndex ?: ((currentStep.stepIndex ?: -1) + 1), index.optionIndex)

    override fun findStepForRetry(index: StepIndex): ChatStep? =
        moveTo(index.stepIndex ?: currentStep.stepIndex ?: 0, index.optionIndex)

    override fun stepAt(offset: Int): ChatStep =
        groups[(currentStep.stepIndex ?: 0) + offset].steps[currentStep.optionIndex]

    override fun currentStepIndex(): StepIndex? = currentStep.takeIf { it.stepIndex != null }

    private fun moveTo(group: Int, option: Int): ChatStep? {
        val step = groups.getOrNull(group)?.steps?.getOrNull(option) ?: return null
        currentStep = StepIndex(stepIndex = group, optionIndex = option)
        return step
    }
}
