/*
 * Lets the user pick how much to repay (outstanding balance, last full statement, minimum payment
 * or a typed amount) and which saved card to pay with, then hands off to submission. Taps on each
 * option row or checkbox go to optionsViewModel.setOption, and the selectedOption observer then
 * checks, expands or collapses all four sections so only one stays active. The cardInfo observer
 * fills in the amounts and dates and enables or disables each option. Cards come from
 * cardsViewModel.cards, and scrollPosition carries the snapped card across pauses, selections and
 * list reloads. The primary button's state is recomputed from both the amount result and the
 * selected card whenever either changes.
 */
package jaja.co.uk.presentation.screens.repayment.options

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import app.document.ui.BaseFragment
import jaja.co.uk.presentation.common.viewBinding
import app.databinding.FragmentRepaymentOptionsBinding
import events.RepaymentOptionsEvent
import app.money.AmountFormatter
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.RepaymentCard
import jaja.co.uk.presentation.common.widgets.CurrencyEditText
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.repayment.options.RepaymentOptionsViewModel
import app.repayment.options.NavigateToSubmit
import app.ui.text.isVisible
import app.ui.text.setVisible
import app.ui.text.setTextColorRes
import validator.CardItem

class RepaymentOptionsFragment : BaseFragment(), RepaymentCardsAdapter.CardActionListener,
    CurrencyEditText.ValueListener, TextView.OnEditorActionListener {

    /**
     * Parsed on first access from the fragment's arguments; its defaultOption becomes a
     * construction parameter of the options view model.
     */
    private val args by lazy { RepaymentOptionsFragmentArgs.fromBundle(requireArguments()) }

    internal val cardsViewModel by viewModel<RepaymentCardsViewModel>()

    internal val optionsViewModel by viewModel<RepaymentOptionsViewModel> {
        parametersOf(args.defaultOption)
    }

    private val currencyFormatter: AmountFormatter by inject()

    /**
     * Set in initViews; the cards observer posts work that calls setItems on it, so that work must
     * run after initViews or the lateinit access throws.
     */
    private lateinit var adapter: RepaymentCardsAdapter
    /**
     * Also set in initViews and read by onPause and onCardSelected to find the card currently
     * snapped to the centre.
     */
    private lateinit var snapHelper: PagerSnapHelper

    override fun getLayoutResId() = R.layout.fragment_repayment_options
    /**
     * ADJUST_NOTHING keeps the window from resizing or panning when the keyboard opens for the
     * other-amount field.
     */
    override fun getSoftInputMode() = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING

    private val binding by viewBinding(FragmentRepaymentOptionsBinding::bind)
    /**
     * Set only by the two Other click listeners and cleared by the OTHER branch of the
     * selectedOption observer, so focus and keyboard are requested only after a tap, not when
     * OTHER is selected some other way.
     */
    private var pendingOtherAmountFocus: Boolean = false

    override fun onViewReady() {
        // Outstanding balance and Other use the same action for checkbox and row, while the
        // last-statement and minimum-payment checkboxes go through their on...Clicked methods so a
        // second tap can collapse the section.
        binding.outstandingBalance.cbOutstandingBalance.setOnClickListener {
            optionsViewModel.setOption(Option.OUTSTANDING_BALANCE)
        }
        binding.outstandingBalance.vOutstandingBalance.setOnClickListener {
            optionsViewModel.setOption(Option.OUTSTANDING_BALANCE)
        }
        binding.lastStatement.cbLastFullStatement.setOnClickListener {
            onLastStatementClicked()
        }
        binding.lastStatement.vLastFullStatement.setOnClickListener {
            optionsViewModel.setOption(Option.LAST_STATEMENT)

        }

        binding.minimumPayment.cbMinimumPayment.setOnClickListener {
            onMinimumPaymentClicked()
        }
        binding.minimumPayment.vMinimumPayment.setOnClickListener {
            optionsViewModel.setOption(Option.MINIMUM_PAYMENT)

        }
        binding.otherAmount.cbOtherAmount.setOnClickListener {
            // Set before setOption so the flag is already true when the observer handles OTHER.
            pendingOtherAmountFocus = true
            optionsViewModel.setOption(Option.OTHER)
        }
        binding.otherAmount.vOptionOtherAmount.setOnClickListener {
            pendingOtherAmountFocus = true
            optionsViewModel.setOption(Option.OTHER)
        }
        binding.otherAmount.etAmountOther.listener = this
        binding.btnGeneralAction.setOnPrimaryClick {
            NavigateToSubmit(this)()
        }
        binding.otherAmount.etAmountOther.setOnEditorActionListener(this)
        binding.tvRepaymentOptionsHint.setOnClickListener {
            navigate(R.id.balanceInfoAction)
        }
    }

    /**
     * Resets the Other section; the hint is shown only if the row is enabled, which the cardInfo
     * observer decides from the balance.
     */
    fun clearOtherAmount() {
        binding.otherAmount.cbOtherAmount.isChecked = false
        binding.otherAmount.etAmountOther.setVisible(false)
        binding.otherAmount.etAmountOtherHint.setVisible(binding.otherAmount.vOptionOtherAmount.isEnabled)
        binding.otherAmount.etAmountOther.setValue(0.0)
        hideKeyboard()
    }

    /**
     * Unchecks first, then collapses only when open, because toggleExpanded flips visibility and
     * would otherwise open a closed section.
     */
    fun collapseLastStatement() {
        binding.lastStatement.cbLastFullStatement.isChecked = false
        if (binding.lastStatement.expanded.isVisible()) {
            binding.lastStatement.expanded.toggleExpanded()
        }
    }

    fun collapseMinimumPayment() {
        binding.minimumPayment.cbMinimumPayment.isChecked = false
        if (binding.minimumPayment.expanded.isVisible()) {
            binding.minimumPayment.expanded.toggleExpanded()
        }
    }

    /**
     * Example: with LAST_STATEMENT selected and its details open, a checkbox tap closes the
     * details and sets the box back to checked so the option stays selected. If it is selected but
     * collapsed, setOption is called again, and the observer reopens the section if that emits. If
     * another option is selected, this one is selected.
     */
    fun onLastStatementClicked() {
        if (optionsViewModel.selectedOption.value == Option.LAST_STATEMENT) {
            if (binding.lastStatement.expanded.isVisible()) {
                binding.lastStatement.expanded.toggleExpanded()
                binding.lastStatement.cbLastFullStatement.isChecked = true
            } else {
                optionsViewModel.setOption(Option.LAST_STATEMENT)
            }
        } else {
            optionsViewModel.setOption(Option.LAST_STATEMENT)
        }
    }

    /**
     * Same three cases as onLastStatementClicked, applied to the minimum-payment section.
     */
    fun onMinimumPaymentClicked() {
        if (optionsViewModel.selectedOption.value == Option.MINIMUM_PAYMENT) {
            if (binding.minimumPayment.expanded.isVisible()) {
                binding.minimumPayment.expanded.toggleExpanded()
                binding.minimumPayment.cbMinimumPayment.isChecked = true
            } else {
                optionsViewModel.setOption(Option.MINIMUM_PAYMENT)
            }
        } else {
            optionsViewModel.setOption(Option.MINIMUM_PAYMENT)
        }
    }

    /**
     * Extension available only inside this fragment; flips the layout between visible and hidden
     * using the helpers from app.ui.text.
     */
    fun ConstraintLayout.toggleExpanded() {
        setVisible(!isVisible())
    }

    override fun onPostViewCreated() {
        // Pairs each card change with the latest amount result so the button reflects both inputs.
        cardsViewModel.selectedCard.observe(viewLifecycleOwner) { selected ->
            updatePrimaryButton(optionsViewModel.result.value, selected)
        }

        // Each branch unchecks and collapses the other three sections before marking its own,
        // keeping a single option visible as selected; other values, including null, leave the UI
        // unchanged.
        optionsViewModel.selectedOption.observe(viewLifecycleOwner) { option ->
            when (option) {
                Option.OUTSTANDING_BALANCE -> {
                    collapseLastStatement()
                    collapseMinimumPayment()
                    clearOtherAmount()
                    binding.outstandingBalance.cbOutstandingBalance.isChecked = true
                }

                Option.LAST_STATEMENT -> {
                    binding.outstandingBalance.cbOutstandingBalance.isChecked = false
                    collapseMinimumPayment()
                    clearOtherAmount()

                    binding.lastStatement.cbLastFullStatement.isChecked = true

                    if (!binding.lastStatement.expanded.isVisible()) {
                        binding.lastStatement.expanded.toggleExpanded()
                    }
                }

                Option.MINIMUM_PAYMENT -> {
                    binding.outstandingBalance.cbOutstandingBalance.isChecked = false
                    collapseLastStatement()
                    clearOtherAmount()

                    binding.minimumPayment.cbMinimumPayment.isChecked = true
                    if (!binding.minimumPayment.expanded.isVisible()) {
                        binding.minimumPayment.expanded.toggleExpanded()
                    }
                }

                Option.OTHER -> {
                    binding.outstandingBalance.cbOutstandingBalance.isChecked = false
                    collapseLastStatement()
                    collapseMinimumPayment()
                    binding.otherAmount.cbOtherAmount.isChecked = true
                    binding.otherAmount.etAmountOther.setVisible(true)
                    binding.otherAmount.etAmountOtherHint.setVisible(false)

                    if (pendingOtherAmountFocus) {
                        pendingOtherAmountFocus = false
                        // Focus is posted so it runs after the field has been made visible; the
                        // keyboard waits a further 500 ms, while the caret moves to the end of the
                        // existing text right away.
                        binding.otherAmount.etAmountOther.post {
                            binding.otherAmount.etAmountOther.requestFocus()
                        }
                        binding.otherAmount.etAmountOther.postDelayed({
                            showKeyboard(binding.otherAmount.etAmountOther)
                        }, 500)
                        binding.otherAmount.etAmountOther.setSelection(binding.otherAmount.etAmountOther.text?.length ?: 0)
                    }
                }
                else -> {
                }
            }
        }

        optionsViewModel.result.observe(viewLifecycleOwner) { r ->
            updatePrimaryButton(r, cardsViewModel.selectedCard.value)
        }

        // Both the last-statement and the minimum-payment blocks have three states: no date means
        // the option is disabled and its value hidden; a paid or met amount means the value is
        // shown greyed out and disabled; otherwise it is shown and enabled.
        optionsViewModel.cardInfo
            .observe(viewLifecycleOwner) { data ->
                binding.outstandingBalance.tvOutstandingBalanceValue
                    .text = currencyFormatter.format(data.currentBalanceUI)
                binding.lastStatement.lastFullStatementValue
                    .text = currencyFormatter.format(data.lastFullStatementRemaining)
                val lastFullStatementEndDate = data.lastFullStatementEndDate
                if (lastFullStatementEndDate == null) {
                    binding.lastStatement.lastStatementDate.text =
                        getString(R.string.direct_debit_no_statement_issued_yet)

                    binding.lastStatement.vLastFullStatement.isEnabled = false
                    binding.lastStatement.cbLastFullStatement.isEnabled = false

                    binding.lastStatement.lastFullStatement.setTextColorRes(R.color.textDisabled01)

                    binding.lastStatement.lastFullStatementValue.setVisible(false)
                } else if (data.isFullyPaid()) {
                    binding.lastStatement.lastFullStatementValue.setVisible(true)
                    // Formats the end date in UTC with a US locale as day without leading zero,
                    // abbreviated month and four-digit year, then puts the result into the string
                    // resource's format placeholder.
                    binding.lastStatement.lastStatementDate
                        .text = getString(R.string.direct_debit_payment_last_statement_date).format(
                        SimpleDateFormat("d MMM yyyy", Locale.US)
                            .apply { timeZone = TimeZone.getTimeZone("UTC") }
                            .format(lastFullStatementEndDate)
                    )

                    binding.lastStatement.vLastFullStatement.isEnabled = false
                    binding.lastStatement.cbLastFullStatement.isEnabled = false

                    binding.lastStatement.lastFullStatement.setTextColorRes(R.color.textDisabled01)
                    binding.lastStatement.lastFullStatementValue
                        .setTextColorRes(R.color.textDisabled01)
                } else {
                    binding.lastStatement.lastFullStatementValue.setVisible(true)
                    binding.lastStatement.lastStatementDate
                        .text = getString(R.string.direct_debit_payment_last_statement_date).format(
                        SimpleDateFormat("d MMM yyyy", Locale.US)
                            .apply { timeZone = TimeZone.getTimeZone("UTC") }
                            .format(lastFullStatementEndDate)
                    )
                    binding.lastStatement.lastFullStatement
                        .setTextColorRes(R.color.textBody01)
                    binding.lastStatement.lastFullStatementValue
                        .setTextColorRes(R.color.textBody01)

                    binding.lastStatement.cbLastFullStatement.isEnabled = true
                    binding.lastStatement.vLastFullStatement.isEnabled = true
                }

                binding.lastStatement.alreadyPaidValue
                    .text = currencyFormatter.format(data.totalRepayments, true)
                binding.lastStatement.includingDelayedValue
                    .text = currencyFormatter.format(data.lastFullStatementBalance)

                binding.minimumPayment.tvMinimumPaymentValue
                    .text = currencyFormatter.format(data.minimumRepayment)
                binding.minimumPayment.tvRepaymentLabelMinimumPaymentAlreadyPaidValue
                    .text = currencyFormatter.format(data.totalRepayments, true)
                binding.minimumPayment.tvRepaymentLabelMinimumPaymentValue
                    .text = currencyFormatter.format(data.minimumRepaymentRemaining)

                val dueDate = data.minimumRepaymentDueDate
                if (dueDate == null) {
                    binding.minimumPayment.tvMinimumPaymentDate.text =
                        getString(R.string.direct_debit_no_statement_issued_yet)

                    binding.minimumPayment.tvMinimumPaymentValue.setVisible(false)

                    binding.minimumPayment.tvMinimumPayment.setTextColorRes(R.color.textDisabled01)
                    binding.minimumPayment.tvMinimumPaymentValue.setTextColorRes(R.color.textDisabled01)

                    binding.minimumPayment.vMinimumPayment.isEnabled = false
                    binding.minimumPayment.cbMinimumPayment.isEnabled = false
                } else if (data.isMinimumRepaymentMet()) {
                    binding.minimumPayment.tvMinimumPaymentValue.setVisible(true)
                    // Uses the same UTC date pattern as the last-statement block, but with the
                    // remaining-date string resource.
                    binding.minimumPayment.tvMinimumPaymentDate
                        .text = getString(R.string.direct_debit_payment_remaining_date).format(
                        SimpleDateFormat("d MMM yyyy", Locale.US)
                            .apply { timeZone = TimeZone.getTimeZone("UTC") }
                            .format(dueDate)
                    )

                    binding.minimumPayment.tvMinimumPayment
                        .setTextColorRes(R.color.textDisabled01)
                    binding.minimumPayment.tvMinimumPaymentValue
                        .setTextColorRes(R.color.textDisabled01)

                    binding.minimumPayment.vMinimumPayment.isEnabled = false
                    binding.minimumPayment.cbMinimumPayment.isEnabled = false
                } else {
                    binding.minimumPayment.tvMinimumPaymentValue.setVisible(true)
                    binding.minimumPayment.tvMinimumPaymentDate
                        .text = getString(R.string.direct_debit_payment_remaining_date).format(
                        SimpleDateFormat("d MMM yyyy", Locale.US)
                            .apply { timeZone = TimeZone.getTimeZone("UTC") }
                            .format(dueDate)
                    )

                    binding.minimumPayment.tvMinimumPayment
                        .setTextColorRes(R.color.textBody01)
                    binding.minimumPayment.tvMinimumPaymentValue
                        .setTextColorRes(R.color.textBody01)

                    binding.minimumPayment.cbMinimumPayment.isEnabled = true
                    binding.minimumPayment.vMinimumPayment.isEnabled = true
                }

                // The other amount option is only available from a balance of 5.0
                if (data.currentBalanceUI < 5.0) {
                    // Disabling both the row and the checkbox blocks both click paths that could
                    // select OTHER.
                    binding.otherAmount.vOptionOtherAmount.isEnabled = false
                    binding.otherAmount.tvOtherAmountLabel
                        .setTextColorRes(R.color.textDisabled01)
                    binding.otherAmount.cbOtherAmount.isEnabled = false
                } else {
                    binding.otherAmount.cbOtherAmount.isEnabled = true
                    binding.otherAmount.vOptionOtherAmount.isEnabled = true
                    binding.otherAmount.tvOtherAmountLabel
                        .setTextColorRes(R.color.textBody01)
                }
            }

        // Falls back to the default hint string whenever the view model emits null.
        optionsViewModel.otherAmountHint().observe(viewLifecycleOwner) { description ->
            binding.otherAmount.tvOtherAmountLabelHint.text =
                description
                    ?: getString(R.string.repayment_label_other_amount_hint)
        }
    }

    override fun initViews() {
        with(binding) {
            // These two options start disabled and are enabled only by the cardInfo observer, so
            // neither can be chosen before the data arrives.
            minimumPayment.vMinimumPayment.isEnabled = false
            minimumPayment.cbMinimumPayment.isEnabled = false
            lastStatement.vLastFullStatement.isEnabled = false
            lastStatement.cbLastFullStatement.isEnabled = false

            adapter = RepaymentCardsAdapter()
            adapter.listener = this@RepaymentOptionsFragment
            snapHelper = PagerSnapHelper()
            rvRepaymentCards.adapter = adapter
            snapHelper.attachToRecyclerView(rvRepaymentCards)

            // Padding of half the leftover screen width centres one card, so the snap helper
            // settles it in the middle; example: 1080 px screen and 900 px card give 90 px on each
            // side.
            val display =
                (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val size = Point()
            display.getSize(size)

            val padding: Int = (size.x - resources.getDimensionPixelSize(
                R.dimen.repayment_card_width
            )) / 2

            rvRepaymentCards.setPadding(padding, 0, padding, 0)
            // One RepaymentOptionsEvent is tracked per initViews call.
            optionsViewModel.analytics.track(RepaymentOptionsEvent())
        }
    }

    /**
     * Caps the typed amount at the current balance. Example: with a balance of 120.0, entering 150
     * posts 120.0 and rewrites the field to 120.0. A null value posts 0.0 and writes 0 into the
     * field. Before cardInfo has a value the cap is 0.0, so any positive amount becomes 0.0.
     * postValue delivers asynchronously, so amount does not update within this call.
     */
    override fun onValueChanged(value: Double?) {
        var newValue = (value ?: 0.0)
        val currentBalance: Double = optionsViewModel.cardInfo.value?.currentBalanceUI ?: 0.0
        if (newValue > currentBalance) {
            newValue = currentBalance
        }
        optionsViewModel.amount.postValue(newValue)
        // The field is written back only when the value was null or capped, so accepted input is
        // left as typed.
        if (value == null || newValue != value) {
            binding.otherAmount.etAmountOther.setValue(newValue)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment's own lifecycle rather than the view's. The update is posted
        // to the RecyclerView so setItems and the scroll back to scrollPosition run on its queue.
        cardsViewModel.cards
            .toUpdater(cardsViewModel)
            .observe(this) { cards ->
                binding.rvRepaymentCards.post {
                    adapter.setItems(cards)
                    binding.rvRepaymentCards.scrollToPosition(scrollPosition)
                }
            }
    }

    /**
     * Returning false lets the default handling of the action continue; the keyboard is hidden in
     * a post on DONE only.
     */
    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.otherAmount.etAmountOther.post { hideKeyboard() }
        }
        return false
    }

    /**
     * Saves the adapter position of the snapped card, or 0 when nothing is snapped, so the cards
     * observer can scroll back to it.
     */
    override fun onPause() {
        hideKeyboard()

        binding.rvRepaymentCards.layoutManager?.let { manager ->
            val snapView: View? = snapHelper.findSnapView(manager)
            scrollPosition = if (snapView == null) {
                0
            } else {
                binding.rvRepaymentCards.getChildAdapterPosition(snapView)
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Cards are reloaded on every resume, which includes returning from the screens this
        // fragment navigates to.
        cardsViewModel.refresh()
    }

    /**
     * Written by onPause and onCardSelected, and read by the cards observer.
     */
    private var scrollPosition: Int = 0

    /**
     * The selection is cleared before removal when it is the removed card, which disables the
     * primary button through the selectedCard observer.
     */
    override fun onRemoveCard(card: RepaymentCard) {
        if (cardsViewModel.selectedCard.value?.repaymentCardId == card.repaymentCardId) {
            cardsViewModel.selectedCard.value = null
        }
        cardsViewModel.removeCard(card)
    }

    /**
     * A tap on the selected card deselects it, and a tap on any other card selects that one. The
     * snapped position is saved, then cards is set to its own value so its observers are notified
     * again; the list is rebound with the new selection and scrolls back to the same card.
     */
    override fun onCardSelected(card: RepaymentCard) {
        if (cardsViewModel.selectedCard.value?.repaymentCardId == card.repaymentCardId) {
            cardsViewModel.selectedCard.value = null
        } else {
            cardsViewModel.selectedCard.value = card
        }
        binding.rvRepaymentCards.layoutManager?.let { manager ->
            snapHelper.findSnapView(manager)?.let { snapView ->
                scrollPosition = binding.rvRepaymentCards.getChildAdapterPosition(snapView)
            }
        }
        cardsViewModel.cards.value = cardsViewModel.cards.value
    }

    override fun onAddCardClicked() {
        navigate(R.id.addNewCardAction)
    }

    /**
     * Example: a valid result with no card shows the no-card text on a disabled button. An invalid
     * or missing result shows the first error message or, if there is none, the enter-amount text.
     * Only a valid result with a selected card enables the button.
     */
    fun updatePrimaryButton(
        result: CardItem?,
        selectedCard: RepaymentCard?
    ) {
        when {
            result?.isValid == true && selectedCard != null -> {
                binding.btnGeneralAction.setPrimaryEnabled(true)
            }
            result?.isValid == true -> {
                binding.btnGeneralAction.setPrimaryEnabled(false)
                binding.btnGeneralAction.setPrimaryDisabledText(getString(R.string.repayment_label_make_payment_no_card))
            }
            else -> {
                binding.btnGeneralAction.setPrimaryEnabled(false)
                binding.btnGeneralAction.setPrimaryDisabledText(
                    result?.errorMessages?.firstOrNull()
                        ?: getString(R.string.repayment_label_make_payment_enter_amount)
                )
            }
        }
    }
}
