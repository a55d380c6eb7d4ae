/*
 * Loads the decrypted card details into the view model's details state, which feeds its combined
 * card model.
 */
package app.card3

internal class FetchCardDetailsAction(private val viewModel: PrimaryCardViewModel) {
    suspend operator fun invoke() {
        viewModel.cardDetails.value = viewModel.cardDetailsSource.getDecryptedCardDetails()
    }
}
