/*
 * Recomputes the other-amount hint whenever repayment info changes. It mirrors the option-driven
 * updater, with the two inputs swapped.
 */
package app.repayment.options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.account.model.RepaymentInfo
import jaja.co.uk.presentation.screens.repayment.options.Option

class StatementDescriptionUpdater(
    private val option: LiveData<Option>,
    private val description: MediatorLiveData<String?>,
    private val viewModel: RepaymentOptionsViewModel
) : (RepaymentInfo) -> Unit {
    override fun invoke(it: RepaymentInfo) {
        // Skips until an option has been set. It shows the formatted minimum remaining and due
        // date only for OTHER with an unmet minimum and a known due date; otherwise it clears the
        // hint to null.
        option.value?.let { option ->
            val dueDate = it.minimumRepaymentDueDate
            description.value =
                if (option == Option.OTHER && !it.isMinimumRepaymentMet() && dueDate != null)
                    viewModel.dateFormatter.format(
                        it.minimumRepaymentRemaining,
                        dueDate
                    )
                else
                    null
        }
    }
}
