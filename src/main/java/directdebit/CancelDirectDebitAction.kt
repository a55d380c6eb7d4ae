/*
 * Runs the view model's loginUseCase check and posts a null event only when it returns true.
 */
package directdebit

class CancelDirectDebitAction(
    private val viewModel: CancelDirectDebitViewModel
) {
    suspend operator fun invoke() {
        val newDdCancelState = viewModel.loginUseCase.check()
        if (newDdCancelState) {
            viewModel.events.postValue(null)
        }
    }
}
