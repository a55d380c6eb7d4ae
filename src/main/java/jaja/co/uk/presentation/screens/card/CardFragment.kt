package jaja.co.uk.presentation.screens.card

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.banner.model.CardBannerViewModel
import app.card.googlepaystatus.GooglePayStatusCellViewModel
import app.card.googlepaystatus.OnGooglePayClickedContinuation
import app.card3.CardFeaturesAvailabilityViewModel
import app.card3.OrderCardAction
import app.card3.PrimaryCardViewModel
import app.card3.ToggleFrozenStateCoroutine
import app.card3.ViewPinCoroutine
import app.cardlock.EvdaDexAvailabilityViewModel
import app.cardlock.CheckReportAvailability
import app.databinding.CardScreenBinding
import app.analytics.pinevents.ReportCardAsFendeNiaEvent
import app.document.ui.BaseFragment
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.authorization.AuthorizationActivity
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferActivity
import jaja.co.uk.presentation.screens.card.manage.ManageCardActivity
import jaja.co.uk.presentation.screens.home.HomeViewModel
import jaja.co.uk.presentation.screens.repayment.RepaymentActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardFragment : BaseFragment<CardScreenBinding>(), View.OnClickListener {

    /**
     * activityViewModel instances are shared with the host activity and its other fragments. The
     * viewModel ones are scoped to this fragment only.
     */
    private val cardViewModel: PrimaryCardViewModel by activityViewModel()

    private val homeViewModel: HomeViewModel by activityViewModel()

    private val extraCardViewModel: CardBannerViewModel by viewModel()

    private val actionsViewModel by activityViewModel<CardFeaturesAvailabilityViewModel>()

    private val googlePayViewModel by viewModel<GooglePayStatusCellViewModel>()

    private val orderReplacementViewModel by activityViewModel<CardReplacementViewModel>()

    private val cvvLimitViewModel by activityViewModel<EvdaDexAvailabilityViewModel>()

    /**
     * Registered as a property initializer because AndroidX requires result callbacks to be
     * registered before the fragment reaches CREATED. Registering later, for example from a click,
     * throws.
     */
    private var repaymentResultListener = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val data: Intent? = result.data
        val status =
            data?.getStringExtra(RepaymentActivity.REPAYMENT_STATUS_KEY)

        // The when has no else branch, so a missing result, a null status or any other status
        // shows nothing.
        when (status) {
            // A failed or cancelled repayment shows the same alert, with a title and no message.
            Log.RESULT_FAILED, Log.RESULT_CANCELED -> {
                DialogHelper.showAlert(
                    requireContext(),
                    requireContext().getString(R.string.transaction_failed_), null, null,
                    requireContext().getString(R.string.ok), null, null
                )
            }
            Log.RESULT_UNKNOWN -> {
                DialogHelper.showAlert(
                    requireContext(),
                    requireContext().getString(R.string.transaction_status_unknown),
                    requireContext().getString(R.string.transaction_status_unknown_message),
                    null,
                    requireContext().getString(R.string.ok), null, null,
                )
            }
            // A successful repayment shows no dialog.
            Log.RESULT_SUCCESS -> {}
        }
    }

    override fun inflateLayout(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): CardScreenBinding {
        return CardScreenBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            cardView.onSpendingTermsClicked = {
                cardViewModel.mainScope.launch(OnSpendingTermsClickedContinuation(cardViewModel))
            }
            cardView.onAPRClicked = {
                val currentContext = requireContext()

                DialogHelper.showAlert(
                    currentContext,
                    currentContext.getString(R.string.annual_percentage_rate),
                    currentContext.getString(R.string.rate_is_representative),
                    null,
                    currentContext.getString(R.string.close),
                    { Log.info("on Ok click: ") },
                    null,
                    false
                )
            }
            cardButtonList.onClick = { view: View, position: Int ->
                homeViewModel.mainScope.launch(ActionResourceTappedContinuation(position, homeViewModel))
            }
            cardButtonList.actions = actionsViewModel.cardActionsList
            // This runs once, after the first layout, so measuredHeight holds a measured value
            // rather than zero.
            cardButtonList.doOnLayout {
                homeViewModel.setViewHeight(cardButtonList.measuredHeight)
            }
            clGooglePay.setOnClickListener(this@CardFragment)
            cOrderReplacement.setOnClickListener(this@CardFragment)
            clReportStolen.setOnClickListener(this@CardFragment)
            clManageCreditLimit.setOnClickListener(this@CardFragment)
            clMyStatements.setOnClickListener(this@CardFragment)
            clManageMyCards.setOnClickListener(this@CardFragment)
            clBalanceTransfer.setOnClickListener(this@CardFragment)
            extraCardContainer.htmlText = extraCardViewModel.bannerText
            homeViewModel.viewHeight.onEach {
            }.launchIn(lifecycleScope)
        }

        subscribeUi()
    }

    override fun onClick(view: View) {
        // Every action below runs inside bounceClick rather than straight from the click.
        view.bounceClick {
            when (view.id) {
                R.id.cOrderReplacement -> {
                    orderReplacementViewModel.mainScope.launch(OrderCardAction(orderReplacementViewModel))
                }
                R.id.clGooglePay -> {
                    googlePayViewModel.mainScope.launch(OnGooglePayClickedContinuation(googlePayViewModel))
                }
                R.id.btnCardFreeze -> {
                    // A frozen card goes through AuthorizationActivity first, with request code
                    // 201, the same value as AUTHENTICATION_SUCCESS. Only an unfrozen card is
                    // toggled directly here.
                    if (binding!!.cardView.isFrozen) {
                        AuthorizationActivity.Launcher.start(this, 201, AuthorizationActivity.Mode.AUTHENTICATION)
                    } else {
                        // At this point isFrozen is always false, so the toggle always starts from
                        // the unfrozen state.
                        cardViewModel.mainScope.launch(ToggleFrozenStateCoroutine(binding!!.cardView.isFrozen, cardViewModel), )
                    }
                }
                R.id.btnCardRepayments -> {
                    repaymentResultListener.launch(
                        RepaymentActivity.IntentFactory.createIntent(requireContext(), null)
                    )
                }
                R.id.btnCardViewPin -> {
                    actionsViewModel.mainScope.launch(ViewPinCoroutine(actionsViewModel))
                }
                R.id.clReportStolen -> {
                    // The lost-or-stolen event is tracked on every tap, before the availability
                    // check runs, whatever that check returns.
                    cvvLimitViewModel.analytics.tracker.track(ReportCardAsFendeNiaEvent())
                    cvvLimitViewModel.mainScope.launch(CheckReportAvailability(cvvLimitViewModel))
                }
                R.id.clManageCreditLimit -> {
                    navigateTo(R.id.creditLimitAction)
                }
                R.id.clMyStatements -> {
                    navigateTo(R.id.statementAction)
                }
                R.id.clManageMyCards -> {
                    startActivity(Intent(context, ManageCardActivity::class.java))
                }
                R.id.clBalanceTransfer -> {
                    startActivity(Intent(requireContext(), BalanceTransferActivity::class.java))
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }

    private fun subscribeUi() {
        // The order-replacement and Google Pay buttons are enabled only when the current state
        // carries a non-null solic. Loading and empty states disable them.
        cardViewModel.solus.observe(viewLifecycleOwner, object : SolusHandler() {
            override fun handleViewState(viewState: ViewState<Solus>) {
                super.handleViewState(viewState)
                val solic = viewState.data?.solic

                binding!!.cardButtonList.setButtonState(R.id.cOrderReplacement, solic != null)
                binding!!.cardButtonList.setButtonState(R.id.clGooglePay, solic != null)
            }
        })
        cvvLimitViewModel.cardLimitObservable.observe(this, object : GetCardLimitObserver() {
            override fun handleViewState(viewState: ViewState<CardLimit>) {
                super.handleViewState(viewState)
                // While the card limit is loading, the report button state is set to null. Any
                // other state, including errors, sets it to true.
                if (viewState !is ViewState.Loading) {
                    binding!!.cardButtonList.setButtonState(R.id.clReportStolen, true)
                } else {
                    binding!!.cardButtonList.setButtonState(R.id.clReportStolen, null)
                }
            }
        })
        // The `!!` calls make null info, a null nameOnCard or a null expiryDate throw. Every
        // emission must carry all three.
        cardViewModel.cardViewModel.observe(viewLifecycleOwner) { cvi: CardViewElementsInfo? ->
            binding!!.cardView.cardNumber = cvi!!.creditCard.productCodeDescription
            binding!!.cardView.cardOwnerName = cvi.creditCard.nameOnCard!!
            binding!!.cardView.cardExpiryDate = cvi.creditCard.expiryDate!!
            binding!!.cardView.hasAnyOffer = cvi.hasAnyOffer
            binding!!.cardView.isFrozen = cvi.isFreezed
            binding!!.cardView.monthlySpendText = cvi.monthlySpendText
            binding!!.cardView.monthlySpendValue = cvi.monthlySpendValue

            binding!!.clGooglePay.isVisible = cvi.isGooglePayVisible
            // The spacer is shown and hidden together with the Google Pay cell.
            binding!!.viewSpacer.isVisible = cvi.isGooglePayVisible
            // pull is anchored below whichever cell is last visible. When Google Pay is hidden it
            // moves up under cOrderReplacement, so no gap is left where the hidden cell was.
            if (cvi.isGooglePayVisible) {
                binding!!.pull.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToBottom = R.id.clGooglePay
                }
            } else {
                binding!!.pull.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToBottom = R.id.cOrderReplacement
                }
            }
        }
        // Null or empty text is ignored, so the banner keeps the text set in onViewCreated or by
        // an earlier emission.
        extraCardViewModel.bannerTextObservable.observe(viewLifecycleOwner) { result: String? ->
            if (Text.isNotEmpty(result)) binding!!.extraCardContainer.htmlText = result
        }

        // Replaces the initial actions list set in onViewCreated each time the list emits.
        actionsViewModel.actionListObservable.observe(viewLifecycleOwner){ binding!!.cardButtonList.actions = it }

    }

    companion object {

        /**
         * This has the same value as the request code passed to AuthorizationActivity when
         * unfreezing.
         */
        const val AUTHENTICATION_SUCCESS = 201
    }
}
