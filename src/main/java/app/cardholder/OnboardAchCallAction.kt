/*
 * Sends the onboarding request for an additional cardholder. It reads nameInput, referenceInput
 * and dateFieldState from the view model at the moment of the call and adds the given middle name
 * and birth date. The birth date is formatted as yyyy-MM-dd, so 9 March 2001 becomes 2001-03-09.
 */
package app.cardholder

import app.sytatro.OnboardAdditionalCardholderRequestBody
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class OnboardAchCallAction(
    private val viewModel: AddCardholderViewModel,
    private val middleName: String,
    private val dateOfBirth : LocalDate
) {

    suspend operator fun invoke() {
        viewModel.cardUseCase.onboardAch(
            OnboardAdditionalCardholderRequestBody(
                firstName = viewModel.nameInput.value,
                title = middleName,
                lastName = viewModel.referenceInput.value,
                birthDate = dateOfBirth.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                phoneNumber = viewModel.dateFieldState.value.formatNumber()
            )
        )
    }
}
