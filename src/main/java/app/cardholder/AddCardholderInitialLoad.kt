/*
 * Seeds the form by emitting one unselected option per CardholderTitle constant, then stores the
 * latest account's phone number, or null, as lastSubmittedDate.
 */
package app.cardholder

class AddCardholderInitialLoad(private val viewModel: AddCardholderViewModel) {

    suspend operator fun invoke() {
        val genderOptions = enumValues<CardholderTitle>().map { GenderOption(option = it, isSelected = false) }
        viewModel.mutableGenderOptions.emit(genderOptions)
        viewModel.lastSubmittedDate = viewModel.accountRepository.getLatest()?.phoneNumber
    }
}
