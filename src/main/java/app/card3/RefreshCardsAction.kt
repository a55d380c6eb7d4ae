package app.card3

import jaja.co.uk.presentation.screens.card.CardReplacementViewModel

internal class RefreshCardsAction(private val viewModel: CardReplacementViewModel) {
    suspend operator fun invoke() {
        // Only clears stored cards; this action reloads nothing itself.
        viewModel.cardRepository.deleteAll()
    }
}
