/*
 * Shows a credit account's repayment summary: today's outstanding balance, the last statement
 * balance, the minimum payment still due, a direct debit status text and a list of received
 * repayments. The view model supplies two LiveData streams, and the observers registered in
 * onPostViewCreated render them. onStart launches both loads each time the fragment starts.
 * initViews creates the list adapter, and onDestroyView drops it. A switchToOptions navigation
 * argument is read in onCreate and acted on once in onResume, which opens the repayment options
 * screen.
 */
package jaja.co.uk.presentation.screens.payments.received

import android.os.Bundle
import android.view.View
import app.document.ui.BaseFragment
import app.ui.clicks.setDebouncedClickListener
import jaja.co.uk.presentation.common.viewBinding
import dates.formatDate
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentReceivedPaymentsBinding
import app.menu.ToolbarActivity
import java.text.SimpleDateFormat
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch
import app.money.AmountFormatter
import app.money.DirectDebitStatusHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.received.repayments.DirectDebitClick
import app.received.repayments.ReceivedRepaymentsAdapter
import app.received.repayments.ReceivedRepaymentsViewModel
import app.received.repayments.RepaymentOptionsClick
import repayments.RepaymentsArguments
import app.received.repayments.ToggleRepaymentsClick
import app.ui.text.setGoneOrInvisible
import app.ui.text.setVisible

class ReceivedPaymentsFragment : BaseFragment() {
    override fun getLayoutResId(): Int = R.layout.fragment_received_payments

    val binding by viewBinding(FragmentReceivedPaymentsBinding::bind)

    val viewModel by viewModel<ReceivedRepaymentsViewModel>()

    private val formatter by inject<AmountFormatter>()

    private val statusHelper by inject<DirectDebitStatusHelper>()

    /**
     * Nullable so that onDestroyView can release it; the list observer uses a safe call and skips
     * list updates while it is null.
     */
    private var repaymentAdapter: ReceivedRepaymentsAdapter? = null

    // Reads the navigation arguments from the fragment's bundle
    private val repaymentsArguments by lazy {
        val bundle = requireArguments()
        bundle.classLoader = RepaymentsArguments::class.java.classLoader
        // A missing key means the options screen is not opened.
        val switchToOptions = if (bundle.containsKey("switchToOptions")) {
            bundle.getBoolean("switchToOptions")
        } else {
            false
        }
        RepaymentsArguments(switchToOptions)
    }

    /**
     * Copied from the arguments in onCreate and cleared on the first onResume that navigates, so
     * later resumes of this instance stay on this screen.
     */
    private var shouldOpenOptions: Boolean = false

    override fun initViews() {
        repaymentAdapter = ReceivedRepaymentsAdapter(formatter)
        binding.rvRepayments.adapter = repaymentAdapter
    }

    override fun onPostViewCreated() {
        viewModel.combinedRepayments.observe(viewLifecycleOwner) { (repaymentInfo, dd) ->
            repaymentInfo?.let {
                // Locale.US keeps month abbreviations in English whatever the device language is.
                val locale = Locale.US
                binding.tvOutstandingBalance.text = formatter.format(it.currentBalanceUI)
                binding.tvOutstandingBalanceMonth.text = String.format(
                    getString(R.string.direct_debit_outstanding_balance_date),
                    SimpleDateFormat("d MMM yyyy", locale).formatFixed(Date())
                )

                // The action button and hint apply only to a strictly positive balance; zero or a
                // credit disables the button and hides the hint.
                binding.btnGeneralAction.setPrimaryEnabled(it.currentBalanceUI > 0.0)
                binding.tvHint.setVisible(it.currentBalanceUI > 0.0)

                binding.tvLastStatementBalance.text =
                    formatter.format(it.lastFullStatementBalance)
                // A null end date means no statement exists yet, so both statement-related labels
                // show the same placeholder.
                when (val date = it.lastFullStatementEndDate) {
                    null -> {
                        binding.tvLastStatementBalanceMonth.text =
                            getString(R.string.direct_debit_no_statement_issued_yet)
                        binding.tvRepaymentsReceivedMonth.text =
                            getString(R.string.direct_debit_no_statement_issued_yet)
                    }
                    else -> {
                        binding.tvLastStatementBalanceMonth.text =
                            String.format(
                                getString(R.string.direct_debit_statement_date),
                                formatDate("d MMM yyyy", date)
                            )
                        binding.tvRepaymentsReceivedMonth.text =
                            String.format(
                                getString(R.string.received_repayments_starting_from),
                                formatDate("d MMM yyyy", date)
                            )
                    }
                }

                binding.tvMinimumPaymentPrice.text =
                    formatter.format(it.minimumRepaymentRemaining)
                // A null due date also gets the no-statement placeholder.
                when (val date = it.minimumRepaymentDueDate) {
                    null -> {
                        binding.tvMinimumPaymentMonth.text =
                            getString(R.string.direct_debit_no_statement_issued_yet)
                    }
                    else -> {
                        binding.tvMinimumPaymentMonth.text =
                            String.format(
                                getString(R.string.direct_debit_payment_remaining_date),
                                SimpleDateFormat("d MMM yyyy", locale).formatFixed(date)
                            )
                    }
                }

                // Runs only when the direct debit status has arrived; status "S" gets the normal
                // description, and every other code gets the not-active text.
                dd?.let { mDdStatus ->
                    binding.tvDescription.text =
                        if (mDdStatus.status == "S") {
                            statusHelper.context.getString(R.string.received_repayments_description_text)
                        } else statusHelper.context.getString(R.string.direct_debit_status_is_not_active)

                    val paymentDate = it.minimumRepaymentDueDate

                    if (paymentDate != null) {
                        val now = Calendar.getInstance().time.toInstant()

                        val paymentInstant = paymentDate.toInstant()
                        // DAYS.between counts whole 24-hour periods and truncates. A due date 5
                        // days 23 hours ahead gives 5, which shows a hint. A due date already past
                        // gives a negative number, which is also 5 or less.
                        val diff = ChronoUnit.DAYS.between(now, paymentInstant).toInt()

                        // Within the window, "S" gets a fixed hint and "N" or "D" get a hint
                        // naming the due date. Other codes, and dates more than 5 days away,
                        // produce null.
                        val nextPaymentHint = when {
                            diff <= 5 -> {
                                when (mDdStatus.status) {
                                    "S" -> statusHelper.context.getString(R.string.direct_debit_setup_sticky_footer_hint)
                                    "N", "D" -> String.format(
                                        statusHelper.context.getString(R.string.direct_debit_no_set_up_sticky_footer_hint),
                                        SimpleDateFormat("d MMM yyyy", locale).formatFixed(paymentDate)
                                    )
                                    else -> null
                                }
                            }

                            else -> null
                        }

                        // A null hint leaves tvHint with whatever text it already had.
                        if (nextPaymentHint != null) {
                            binding.tvHint.text = nextPaymentHint
                        }
                    }
                }

            }
        }

        viewModel.receivedRepaymentsLiveData.observe(viewLifecycleOwner) {
            repaymentAdapter?.let { mAdapter ->
                when (mAdapter.items.isEmpty()) {
                    true -> mAdapter.setItems(it.transactions)
                    else -> mAdapter.updateItems(it.transactions)
                }
            }

            binding.tvRepaymentsReceivedPrice.text = formatter.format(it.totalSum)

            // This branch acts only when the list is already visible. It does not reveal the list
            // itself; it only hides the empty-state message when transactions exist.
            if (binding.rvRepayments.visibility == View.VISIBLE && it.transactions.isNotEmpty()) {
                binding.tvNoRepayments.setGoneOrInvisible(true)
                binding.rvRepayments.visibility = View.VISIBLE
            }
        }
    }

    override fun onStart() {
        super.onStart()

        viewModel.run {
            // Both loads run independently in the view model's scope, and their results reach the
            // screen through the observers above.
            scope.launch { loadRepaymentInfo() }
            scope.launch { loadReceivedRepayments() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast that follows requires the host activity to be a ToolbarActivity; any other host
        // throws ClassCastException.
        repaymentsArguments.let { arg ->
            shouldOpenOptions = arg.switchToOptions
        }

        (activity as ToolbarActivity).updateToolbarControls()
    }

    override fun onDestroyView() {
        // The adapter belongs to the destroyed view; initViews builds a fresh one for the next
        // view.
        repaymentAdapter = null
        super.onDestroyView()
    }

    override fun onViewReady() {
        binding.btnGeneralAction.apply {
            // The click handlers get the fragment itself, so they can act on its view model and
            // navigation.
            setOnPrimaryClick(RepaymentOptionsClick(this@ReceivedPaymentsFragment))
        }

        binding.clDirectDebit.setDebouncedClickListener(DirectDebitClick(this))
        binding.llShowHideReceivedRepayments.setDebouncedClickListener(ToggleRepaymentsClick(this))
    }

    override fun onResume() {
        super.onResume()

        if (shouldOpenOptions) {
            // Cleared before navigating, so a return to this screen does not trigger the
            // navigation again.
            shouldOpenOptions = false
            navigateTo(R.id.repaymentOptionsImmediateAction)
        }
    }
}

// Formats the date in the UTC time zone
private fun SimpleDateFormat.formatFixed(date: Date): String {
    // Sets the time zone on the receiver itself. Each caller passes a newly created formatter, so
    // the change affects nothing else.
    timeZone = TimeZone.getTimeZone("UTC")
    return format(date)
}
