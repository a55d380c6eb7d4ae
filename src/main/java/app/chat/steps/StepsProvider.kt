package app.chat.steps

/**
 * Supplies the step groups of a chat. setFlow picks (or builds) the flow; steps are then read by
 * NavigationRouter.
 */
interface StepsProvider {
    fun setFlow(flowName: String?, defaultFlow: String)

    fun getSteps(): List<StepGroup>
}

/**
 * A provider with a single flow, built by createSteps from the value the chat is started with
 * (passed as the flow name) and the default flow name.
 */
abstract class FlowStepsProvider : StepsProvider {
    private var steps: List<StepGroup> = emptyList()

    abstract fun createSteps(metaData: Any?, accountStatus: String?): List<StepGroup>

    override fun setFlow(flowName: String?, defaultFlow: String) {
        steps = createSteps(flowName, defaultFlow)
    }

    override fun getSteps(): List<StepGroup> = steps
}
