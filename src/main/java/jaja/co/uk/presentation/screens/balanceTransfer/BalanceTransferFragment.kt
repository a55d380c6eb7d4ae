/*
 * Shows the balance transfer screen: the selected card transfers, the offer's rate, fee, term and
 * expiry, and a primary button that follows the view model's input state. initViews creates the
 * list adapter, onViewReady wires the button and the tooltip, and onPostViewCreated observes the
 * selections and the state for the view's lifetime. Card and add-card taps come back through the
 * adapter listener and lead to navigation.
 */
package jaja.co.uk.presentation.screens.balanceTransfer

import androidx.lifecycle.asLiveData
import app.balancetransfer.ActionBalanceTransferAddValue as AddValueAction
import app.balancetransfer.ConfirmLambda
import app.balancetransfer.SmallListFlow
import app.balancetransfer.ValuesFlow
import app.ui.clicks.setDebouncedClickListener
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentBalanceTransferBinding
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferInput.BalanceTransferInputState
import app.money.AmountFormatter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.tooltip.TooltipPopup
import app.document.ui.BaseFragment
import app.ui.text.setVisible
import java.text.SimpleDateFormat
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BalanceTransferFragment :
    BaseFragment(),
    BalanceTransferAdapter.BalanceTransferAdapterListener {

    /**
     * Scoped to the activity through Koin, so other fragments of the same activity get this
     * instance and the selected transfers outlive this fragment.
     */
    private val viewModel: BalanceTransferViewModel by activityViewModel()
    private var adapter: BalanceTransferAdapter? = null

    private val calculator: AmountFormatter by inject()

    /**
     * Lazy because requireContext only works once the fragment is attached; the popup is built on
     * the first tap of the hint button.
     */
    private val contextHelper: TooltipPopup by lazy { TooltipPopup(requireContext()) }
    private val bindingDelegate by viewBinding(FragmentBalanceTransferBinding::bind)

    /**
     * Tapping an existing card carries that value into the add-value action, whereas
     * onAddCardClicked navigates by id with nothing attached.
     */
    override fun onCardClicked(item: BalanceTransferValue) {
        addDestinationListener(AddValueAction(item))
    }

    override fun onAddCardClicked() {
        navigateTo(R.id.actionBalanceTransferAddValue)
    }

    // region view actions

    override fun initViews() {
        with(bindingDelegate) {
            adapter = BalanceTransferAdapter(this@BalanceTransferFragment)
            rvBalanceTransferCards.adapter = adapter
        }
    }

    override fun onViewReady() {
        with(bindingDelegate) {
            btnGeneralAction.setOnPrimaryClick(ConfirmLambda(this@BalanceTransferFragment))
            btnMaxAllowedTransferHint.setDebouncedClickListener {
                // Skips the tooltip if the fragment has lost its context by the time the debounced
                // click fires.
                context?.apply {
                    val hintHtml = this.resources.getString(R.string.balance_transfer_max_allowed_tooltip)
                    contextHelper.showAsDropDown(it, hintHtml)
                }
            }
        }
    }

    override fun onPostViewCreated() {
        // The adapter is nullable, so a list emitted before initViews has run is dropped rather
        // than shown.
        SmallListFlow(ValuesFlow(viewModel.selectedTransfers)).asLiveData(viewModel.mainScope.coroutineContext)
            .observe(viewLifecycleOwner) { list ->
                adapter?.setItems(list)
            }
        viewModel.state.observe(viewLifecycleOwner) { resource ->
            with(bindingDelegate) {
                // States other than these three leave the button as it was. Failed re-enables it
                // with a plural hint built from the value count and the summed amounts: for values
                // of 100.0 and 50.5, the quantity is 2 and the formatted total is 150.5.
                when {
                    resource.state == BalanceTransferInputState.BalanceTransferInputFailed -> {
                        btnGeneralAction.apply {
                            setPrimaryEnabled(true)
                            primaryTextHint = (
                                requireContext().resources.getQuantityString(
                                    R.plurals.balance_transfer_summary_btn,
                                    resource.values.size,
                                    resource.values.size,
                                    calculator.format(resource.values.sumOf { it.amountToTransfer })
                                )
                            )
                        }
                    }
                    resource.state == BalanceTransferInputState.BalanceTransferInputLoading -> {
                        btnGeneralAction.apply {
                            setPrimaryEnabled(false)
                            setPrimaryDisabledText(getString(R.string.balance_transfer_submit_btn))
                            primaryTextHint = null
                        }
                    }
                    resource.state == BalanceTransferInputState.BalanceTransferInputInitial -> {
                        btnGeneralAction.apply {
                            setPrimaryEnabled(false)
                            primaryTextHint = null
                            setPrimaryDisabledText(getString(R.string.balance_transfer_submit_btn_balance_too_big))
                        }
                    }
                }
                // The labels below are refreshed on every emission, whatever the state.
                with(bindingDelegate) {
                    tvMaxAllowedTransfer.text =
                        getString(R.string.balance_transfer_max_allowed_label, calculator.format(resource.maxAllowedAmount))

                    val offer = resource.offer
                    tvInterestRateValue.text = getString(R.string.general_percentage, offer.aPR)
                    tvFeeValue.text = getString(R.string.general_percentage, offer.getFee())
                    tvTermValue.text = getString(R.string.balance_transfer_offer_term, offer.getDuration())

                    // The format is pinned to UTC and US month names, so the shown date does not
                    // shift with the device's zone or language.
                    tvExpireDate.text = requireContext().getString(
                        R.string.balance_transfer_list_item_expiry_date,
                        SimpleDateFormat("d MMMM yyyy", Locale.US)
                            .apply { timeZone = TimeZone.getTimeZone("UTC") }
                            .format(offer.getEndDate())
                    )

                    // The result counts whole 24-hour periods and truncates. An end 3.9 days away
                    // gives 3, so the hint shows, while an end 4.0 days away gives 4, so it stays
                    // hidden. The count is only recomputed on the next emission.
                    val daysToExpire = run {
                        val date = Date()
                        ChronoUnit.DAYS.between(date.toInstant(), offer.getEndDate().toInstant()).toInt()
                    }
                    // the hint is only shown when the offer ends within three days
                    val expiryHint = daysToExpire.let {
                        when {
                            // An offer that ended five hours ago also gives 0 days, so the after
                            // check is what keeps the hint off for past dates.
                            it <= 3 && offer.getEndDate().after(Date()) ->
                                requireContext().getString(R.string.balance_transfer_offer_expires_in, it)
                            else -> null
                        }
                    }
                    if (expiryHint == null) {
                        tvExpiryDateHint.setVisible(false)
                    } else {
                        tvExpiryDateHint.setVisible(true)
                        tvExpiryDateHint.text = expiryHint
                    }
                }
            }
        }
    }

    // endregion

    override fun getLayoutResId() = R.layout.fragment_balance_transfer
}
