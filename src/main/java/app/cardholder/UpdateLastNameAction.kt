/*
 * Stores the last name into referenceInput as a name input field, then revalidates the form.
 */
package app.cardholder

class UpdateLastNameAction(
    private val viewModel: AddCardholderViewModel,
    private val lastName: String
) {

    suspend operator fun invoke() {
        viewModel.referenceInput.emit(lastName.toNameInputField())
        viewModel.revalidate()
    }
}
