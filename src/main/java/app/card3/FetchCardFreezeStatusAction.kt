/*
 * Asks the view model's card repository to update the freeze status.
 */
package app.card3

internal class FetchCardFreezeStatusAction(private val viewModel: PrimaryCardViewModel) {
    suspend operator fun invoke() {
        viewModel.cardRepository.updateFreezeStatus()
    }
}
