package app.card3

import kotlinx.coroutines.launch

class ToggleFrozenStateLauncher(
    private val viewModel: PrimaryCardViewModel,
) : () -> Unit {
    override fun invoke() {
        // Returns at once; the toggle runs later on the view model's ioScope.
        viewModel.ioScope.launch { toggleFrozenStateBlock(viewModel) }
    }
}
