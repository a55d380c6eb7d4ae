/*
 * Emits Loading first, then submits the ACH declaration only when the form state is DateSelected.
 * In any other state it tracks a failure event and emits Error.
 */
package app.cardholder

import analytics.AnalyticsEvent
import result.Result

class OnboardAdditionalCardholderAction(
    private val viewModel: AddCardholderViewModel,
    private val cardholderId: String
) {

    suspend operator fun invoke() {
        viewModel.eventChannel.emit(Result.Loading)
        val date = (viewModel.mutableState.value as? FormState.DateSelected)?.date
        date?.apply {
            viewModel.submitAchDeclaration(cardholderId, dateOfBirth = date)

        } ?: kotlin.run {
            viewModel.analytics.track(AnalyticsEvent("card-tab-manage-cards-ach-declaration-api-failure"))
            viewModel.eventChannel.emit(Result.Error())
        }
    }
}
