/*
 * Recomputes the other-amount hint whenever the selected option changes, reading the latest
 * repayment info.
 */
package app.repayment.options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.account.model.RepaymentInfo
import jaja.co.uk.presentation.screens.repayment.options.Option

class OptionDescriptionUpdater(
    private val cardInfo: LiveData<RepaymentInfo>,
    private val description: MediatorLiveData<String?>,
    private val viewModel: RepaymentOptionsViewModel
) : (Option) -> Unit {
    override fun invoke(option: Option) {
        // Nothing is written until repayment info has loaded. The hint appears only for OTHER
        // while the minimum is unmet and a due date exists; otherwise it is cleared to null.
        cardInfo.value?.let {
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
