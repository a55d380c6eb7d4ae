package app.card3

import card.animation.CardSide
import kotlinx.coroutines.launch

internal class ToggleFrozenStateLauncher(
    private val viewModel: PrimaryCardViewModel,
) : () -> Unit {
    override fun invoke() {
        // Returns at once; the card turns back to its front later, from the view model's ioScope.
        viewModel.ioScope.launch { viewModel.frontBackState.postValue(CardSide.FRONT) }
    }
}
