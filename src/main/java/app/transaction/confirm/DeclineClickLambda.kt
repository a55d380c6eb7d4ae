package app.transaction.confirm

/**
 * Routes decline through the fragment's runDebounced wrapper, matching the approve handler.
 */
internal class DeclineClickLambda(private val fragment: ConfirmTransactionFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.runDebounced {
            fragment.viewModel.onTransactionDecline()
        }
    }
}
