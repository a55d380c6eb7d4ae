package app.card3

import jaja.co.uk.presentation.screens.card.CardReplacementViewModel

internal class RefreshCardsAction(private val viewModel: CardReplacementViewModel) {
    suspend operator fun invoke() {
        // Fetches the cards again and stores them.
        viewModel.cardRepository.refresh()
    }
}
