package bravoza

/**
 * Shared stateless callback for a choice that needs no action, such as the "no" button.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        //No - op
    }
}
