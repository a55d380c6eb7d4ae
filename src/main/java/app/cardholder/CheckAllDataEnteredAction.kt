/*
 * Emits to the view model's loadingFlag whether all four field-filled flags are true, so a single
 * unfilled field makes it emit false.
 */
package app.cardholder

class CheckAllDataEnteredAction(
    private val viewModel: AddCardholderViewModel,
    private val firstNameFilled: Boolean,
    private val lastNameFilled: Boolean,
    private val phoneFilled: Boolean,
    private val dateFilled: Boolean
) {

    suspend operator fun invoke() {
        viewModel.loadingFlag.emit(firstNameFilled && lastNameFilled && phoneFilled && dateFilled)
    }
}
