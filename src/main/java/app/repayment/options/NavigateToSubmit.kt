/*
 * Builds the submit directions from the selected card and the amount for the chosen option, then
 * navigates to them, but only while the fragment has a view.
 */
package app.repayment.options

import androidx.navigation.findNavController
import jaja.co.uk.presentation.screens.repayment.options.Option
import jaja.co.uk.presentation.screens.repayment.options.RepaymentOptionsFragment

class NavigateToSubmit(
    private val fragment: RepaymentOptionsFragment,
) : () -> Unit {
    override fun invoke() {
        // Returns without navigating if no card is selected, no repayment info has loaded, or the
        // amount works out to null.
        val card = fragment.cardsViewModel.selectedCard.value ?: return
        val amount = fragment.optionsViewModel.run {
            val cardInfo = cardInfo.value ?: return
            // The fixed options take their amount from the loaded repayment info. Any other
            // option, including no selection, uses the typed amount.
            when (selectedOption.value) {
                Option.OUTSTANDING_BALANCE -> cardInfo.currentBalanceUI
                Option.LAST_STATEMENT -> cardInfo.lastFullStatementRemaining
                Option.MINIMUM_PAYMENT -> cardInfo.minimumRepaymentRemaining
                else -> amount.value
            }
        } ?: return
        fragment.view?.let { view ->
            view.findNavController().run {
                val direction = fragment.run {
                    // The amount is narrowed to Float for the navigation argument.
                    SubmitRepaymentAction(card, amount.toFloat())
                }
                navigate(direction)
            }
        }
    }
}
