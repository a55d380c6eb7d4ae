/*
 * Shows a pending transaction that the user can approve or decline before a countdown ends. The
 * details from the navigation arguments seed ConfirmTransactionViewModel through Koin, and the
 * fragment only renders its LiveData. The details fill the labels, and the approve and decline
 * buttons hand the fragment to click lambdas. An approval result, a timeout or an expired timer
 * each navigates to the matching result screen, while a failure shows an error banner.
 */
package jaja.co.uk.presentation.screens.transaction.confirmTransaction

import androidx.core.content.ContextCompat
import app.transaction.confirm.ApproveClickLambda
import app.transaction.confirm.ConfirmTransactionViewModel
import app.transaction.confirm.DeclineClickLambda
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentConfirmTransactionBinding
import jaja.co.uk.presentation.common.viewBinding
import money.CurrencyFormatter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import snackbar.ChatSnackbarParams
import app.document.ui.BaseFragment
import java.text.SimpleDateFormat
import java.util.Locale

class ConfirmTransactionFragment : BaseFragment() {
    private val binding by viewBinding(FragmentConfirmTransactionBinding::bind)
    private val formatter: CurrencyFormatter by inject()
    private val args by lazy { ConfirmTransactionFragmentArgs.fromBundle(requireArguments()) }
    /**
     * The view model is created with args.transactions as its parameter, so the arguments must be
     * present before the view model is first touched.
     */
    internal val viewModel by viewModel<ConfirmTransactionViewModel> {
        parametersOf(args.transactions)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_confirm_transaction
    }

    override fun onViewReady() {
        binding.btnGeneralAction.run {
            setOnPrimaryClick(ApproveClickLambda(this@ConfirmTransactionFragment))
            setOnSecondaryClick(DeclineClickLambda(this@ConfirmTransactionFragment))
        }
    }

    @Suppress("MagicNumber")
    override fun onPostViewCreated() {
        viewModel.detailsLiveData.observe(viewLifecycleOwner) { detail ->
            binding.tvMerchantName.text = detail.merchantName
            binding.tvTransactionAmount.text = formatter.formatCurrency(
                amount = detail.amount,
                currency = detail.currency
            )
            // Locale.US keeps month names and the AM/PM marker in English whatever the device
            // locale is.
            binding.tvTransactionTime.text =
                SimpleDateFormat(TRANSACTION_DATE_TIME_PATTERN, Locale.US).format(detail.startedAt())
            binding.tvCardholderValue.text = detail.cardHolderName
            binding.tvCurrencyValue.text = detail.currency
        }
        viewModel.approvedResult.observe(viewLifecycleOwner) { isApproved ->
            if (isApproved) {
                navigateTo(R.id.transactionApprovedAction)
            } else {
                navigateTo(R.id.transactionDeclinedAction)
            }
        }
        viewModel.failureEvent.observe(viewLifecycleOwner) {
            // The banner is positioned above the button group using the group's measured height,
            // so it does not cover the buttons.
            showBanner(
                getString(R.string.transaction_authorisation_error),
                ChatSnackbarParams.MessagePosition.Above(binding.btnGeneralAction.measuredHeight)
            )
        }
        viewModel.timedOut.observe(viewLifecycleOwner) {
            navigateTo(R.id.transactionTimeoutAction)
        }
        viewModel.timer.observe(viewLifecycleOwner) {
            // Remaining seconds turn red near the end and are shown as mm:ss
            if (it < 10) {
                binding.tvTimerValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.error01))
            }

            // For example, 75 remaining seconds give 1 minute and 15 seconds, shown as 01:15. Any
            // value below 10, such as 9, also turns the text red.
            val minutes = it.div(60)
            val seconds = it.rem(60)

            val time = String.format("%02d:%02d", minutes, seconds)
            binding.tvTimerValue.text = time
        }
        // Both timer expiry and timedOut lead to the same timeout screen.
        viewModel.timerExpired.observe(viewLifecycleOwner) {
            navigateTo(R.id.transactionTimeoutAction)
        }
    }

    companion object {
        private const val TRANSACTION_DATE_TIME_PATTERN = "d MMM yyyy, h:mm a"
    }
}
