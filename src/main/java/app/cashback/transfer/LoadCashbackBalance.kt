/*
 * Fetches the cashback balance from the repository and emits it into the view model's balance
 * state.
 */
package app.cashback.transfer

class LoadCashbackBalance(private val viewModel: TransferCashbackViewModel) {

    suspend operator fun invoke() {
        viewModel.balanceState.emit(viewModel.cashbackRepository.getCashbackBalance(true).balance)
    }

}
