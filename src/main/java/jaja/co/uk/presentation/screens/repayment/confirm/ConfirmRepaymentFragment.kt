/*
 * Shows a chosen card and repayment amount for confirmation, then navigates on when the primary
 * button is tapped. The navigation arguments feed both the view model, which exposes the card and
 * amount as LiveData, and the navigation action. viewHolder is lateinit, so initViews has to run
 * before the card observer fires.
 */
package jaja.co.uk.presentation.screens.repayment.confirm

import androidx.core.view.isVisible
import androidx.navigation.findNavController
import app.document.ui.BaseFragment
import jaja.co.uk.presentation.common.viewBinding
import app.repayment.ConfirmRepaymentAction
import app.repayment.RepaymentAmountArgs
import formatting.CardNumberFormatter
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentConfirmRepaymentBinding
import jaja.co.uk.presentation.screens.repayment.options.CardViewHolder
import jaja.co.uk.presentation.screens.repayment.options.RepaymentOption
import jaja.co.uk.presentation.screens.repayment.submit.SubmitRepaymentFragmentArgs
import app.money.AmountFormatter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ConfirmRepaymentFragment : BaseFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_confirm_repayment

    private val binding by viewBinding(FragmentConfirmRepaymentBinding::bind)
    /**
     * Parsed lazily on first use, because requireArguments throws if the fragment has no arguments
     * yet.
     */
    private val args by lazy { SubmitRepaymentFragmentArgs.fromBundle(requireArguments()) }

    private val viewModel by viewModel<RepaymentAmountArgs> {
        // The amount goes through its string form to become a Double, so a value printing as 12.50
        // becomes 12.5, and a non-numeric string would throw NumberFormatException.
        parametersOf(
            args.card,
            args.amount.toString().toDouble()
        )
    }
    private lateinit var viewHolder: CardViewHolder

    private val amountFormatter by inject<AmountFormatter>()

    override fun initViews() {
        // Wraps the included card layout rather than inflating a new row.
        viewHolder = CardViewHolder(
            null,
            binding.llRepaymentCard.root
        )
        binding.apply {
            btnGeneralAction.setOnPrimaryClick {
                // The view can be null once it is destroyed, and the safe calls then skip
                // navigation; the action uses the raw arguments, not the view model's values.
                view?.findNavController()?.navigate(
                    ConfirmRepaymentAction(
                        args.card,
                        args.amount
                    )
                )
            }
        }
    }

    override fun onPostViewCreated() {
        with(viewModel) {
            cardLiveData.observe(viewLifecycleOwner) {
                viewHolder.bindItem(
                    RepaymentOption(
                        RepaymentOption.RepaymentOptionType.CARD,
                        it,
                        true,
                        false,
                        false
                    )
                )
                binding.tvSubmitRepaymentLast4Digits.text = CardNumberFormatter.format(it.maskedPan)
                // Set after bindItem, so the logo stays hidden whatever the bind did.
                binding.llRepaymentCard.ivIssuerLogo.isVisible = false
            }
            amountLiveData.observe(viewLifecycleOwner) {
                binding.tvSubmitRepaymentAmount.text = amountFormatter.format(it)
            }
        }
    }

}
