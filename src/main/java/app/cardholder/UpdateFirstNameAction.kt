/*
 * Stores the first name as a name input field, then revalidates the form.
 */
package app.cardholder

class UpdateFirstNameAction(
    private val viewModel: AddCardholderViewModel,
    private val firstName: String
) {

    suspend operator fun invoke() {
        viewModel.nameInput.emit(firstName.toNameInputField())
        viewModel.revalidate()
    }
}
