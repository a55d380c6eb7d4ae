/*
 * Posts bankDetails from session.update(true) to the view model's state, or null when update
 * returns null.
 */
package directdebit

class RefreshDirectDebitInfoAction(
    private val viewModel: CancelDirectDebitViewModel
) {
    suspend operator fun invoke() {
        viewModel.state.postValue(viewModel.session.update(true)?.bankDetails)
    }
}
