/*
 * Submits the view model's cardholder in its main scope and turns the app-level Outcome into the
 * screen's Result, which the screen receives through the result live data.
 */
package app.cardholder.confirmation

import kotlinx.coroutines.launch
import app.result.Result as Outcome
import result.Result

class SubmitInfoLauncher(
    private val fragment: SytaTroConfirmationFragment
) : () -> Unit {

    override fun invoke() {
        with(this.fragment.viewModel) {
            this.mainScope.launch {
                when (val response = this@with.invokeCall { this@with.repository.submit(this@with.cardholder) }) {
                    is Outcome.Success -> {
                        // postValue is used so delivery does not depend on which thread the
                        // coroutine resumes on.
                        this@with.result.postValue(Result.Success(response.value))
                    }
                    is Outcome.Failure -> {
                        // Only the error's message is kept.
                        this@with.result.postValue(Result.Error(message = response.error.message))
                    }
                }
            }
        }
    }
}
