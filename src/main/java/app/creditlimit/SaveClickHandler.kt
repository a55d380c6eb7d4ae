/*
 * Save action that writes the view model's selected option into the credit-limit parameter, then
 * signals completion through saveEvent. It does nothing when either the parameter or the selection
 * is still unset.
 */
package app.creditlimit

import jaja.co.uk.presentation.screens.credit.increaseOption.CreditLimitIncreaseFragment
import kotlinx.coroutines.launch

class SaveClickHandler(private val fragment: CreditLimitIncreaseFragment) : () -> Unit {

    override fun invoke() {
        with(fragment.viewModel) {
            val param = creditLimit.value ?: return
            val selectedOption = selectedOption.value ?: return
            mainScope.launch {
                creditLimitRepository.updateParam(param, selectedOption)
                saveEvent.postValue(null)
            }
        }
    }
}
