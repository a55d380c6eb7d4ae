/*
 * Allows continuing only when the new PIN passes validation, is four characters long and equals
 * the confirmation.
 */
package jw

class CanContinueFunction(
    private val viewModel: FendeNiaUpdatePinViewModel,
) : suspend (String, String) -> Boolean {

    override suspend fun invoke(
        newPin: String,
        confirmPin: String,
    ) = viewModel.repository.validatePin(newPin).isValid && newPin == confirmPin && newPin.length == 4
}
