/*
 * Drives the card tab: it wires card-face, banner, scroll and click callbacks to several Koin view
 * models, and observes their LiveData to flip the virtual card, update the countdown and status
 * labels, and launch follow-up activities. Revealing card details goes through authorization with
 * request code 202; onActivityResult then calls showCardDetails, and the cardSide observer flips
 * the card. The copy callbacks read decrypted details from the card flow's first emission and pass
 * them to copyCardDetail. The isCardFaceShown flag is false after onDestroyView and true after the
 * first cardSide emission, so only later side changes animate.
 */
package jaja.co.uk.presentation.screens.card

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import authorization.AuthorizationReason
import app.document.ui.BindingFragment
import app.banner.model.CardBannerAdapter
import app.banner.model.CardBannerType
import app.banner.model.CardBannerFragment
import app.banner.model.CardBannerViewModel
import card.analytics.CardDetailsRevealedEvent
import card.analytics.CopyCardNumberEvent
import card.analytics.CopyCvvEvent
import card.analytics.CopyExpirationDateEvent
import card.animation.CardSide
import app.card3.CardFeaturesAvailabilityViewModel
import cardscreen.CardResultCallback
import app.card3.CardScrollChangeListener
import app.card3.PrimaryCardViewModel
import app.card3.ToggleFrozenStateLauncher
import app.card3.CardProvisioningCollector as GooglePayEventCollector
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.CardScreenBinding
import extensions.orFalse
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import app.card.googlepaystatus.GooglePayStatusCellViewModel
import haptics.defaultVibrationEffect
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.CreditCard
import jaja.co.uk.domain.entity.CustomerEditActions
import jaja.co.uk.domain.entity.transactions.TransactionConfirmationDetails
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState
import jaja.co.uk.presentation.common.widgets.card.VirtualCardView
import jaja.co.uk.presentation.screens.authorization.AuthorizationActivity
import jaja.co.uk.presentation.screens.card.manage.ManageCardActivity
import jaja.co.uk.presentation.screens.card.orderReplacement.OrderReplacementCardActivity
import jaja.co.uk.presentation.screens.card.viewPin.ViewPinActivity
import jaja.co.uk.presentation.screens.cvvLimitations.CvvLimitActivity
import jaja.co.uk.presentation.screens.googlepay.CardStatusExtrasWriter as CardProvisioningStateExtra
import jaja.co.uk.presentation.screens.googlepay.GooglePayActivity
import jaja.co.uk.presentation.screens.home.HomeViewModel
import jaja.co.uk.presentation.screens.support.card.freeze.FreezeAction
import jaja.co.uk.presentation.screens.support.card.freeze.UnavailableFreezeCardCustomerSupportActivity
import jaja.co.uk.presentation.screens.transaction.confirmTransaction.ConfirmTransactionActivity
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import snackbar.ChatSnackbarParams
import app.transaction.confirm.TransactionAuthorizationViewModel
import app.ui.text.setVisible
import app.card.googlepaystatus.onGooglePayClicked
import app.card3.OrderCardAction
import app.card3.ViewPinCoroutine
import app.card3.toggleFrozenState
import app.cardlock.CheckReportAvailability
import app.cardlock.EvdaDexAvailabilityViewModel as ReportLostCardRequestViewModel
import app.analytics.pinevents.ReportCardAsFendeNiaEvent
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferActivity
import jaja.co.uk.presentation.screens.repayment.RepaymentActivity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResult

/**
 * One instance serves as the virtual card's action listener, the banner pager's action listener
 * and the click listener for the action cells, so every user action on the tab arrives here.
 */
class CardFragment : BindingFragment<CardScreenBinding>(),
    VirtualCardView.CardActionListener, CardBannerFragment.OnBannerActionListener, View.OnClickListener {

    internal val cardViewModel: CardReplacementViewModel by viewModel()
    /**
     * Scoped to the activity rather than this fragment, so its cardShakeAnimation.hasPlayed flag
     * outlives this fragment's views while the activity lives.
     */
    private val homeViewModel: HomeViewModel by activityViewModel()
    internal val cardFragmentViewModel: PrimaryCardViewModel by viewModel()
    private val actionsViewModel: CardFeaturesAvailabilityViewModel by viewModel()
    private val transactionViewModel: TransactionAuthorizationViewModel by viewModel()
    /**
     * In this file it is used by the clReportStolen click through CheckReportAvailability.
     */
    internal val cvvLimitViewModel: ReportLostCardRequestViewModel by viewModel()
    internal val bannerViewModel: CardBannerViewModel by viewModel()
    internal val googlePayViewModel: GooglePayStatusCellViewModel by viewModel()
    private val featureFlags: FeatureToggles by inject()

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment reaches STARTED. Only results of activities started through this launcher
     * (repayments) arrive here, not in onActivityResult.
     */
    private val repaymentResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val requestCode = result.resultCode
        // The branch reads the activity's result code, which the local variable calls requestCode:
        // 325 shows the snackbar, 326 refreshes, and any other code is ignored.
        if (requestCode == 325) {
            showSnackbar(
                getString(R.string.received_repayments_snackbar),
                ChatSnackbarParams.MessagePosition.AboveBottomNavigation(
                    resources.getDimensionPixelSize(R.dimen.general_bottom_navigation_height)
                )
            )
        } else if (requestCode == 326) {
            // The refresh is posted to the view's queue so it runs on a later main-thread pass
            // instead of inside the result callback; requireView throws if the view is already
            // gone.
            requireView().post { cardFragmentViewModel.refresh() }
        }
    }

    /**
     * Results are handled by CardResultCallback; other code reaches this launcher through
     * permissionLauncher.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CardResultCallback(this, 0)
    )

    /**
     * Reset to false in initViews each time the views are built.
     */
    var isBannerSwitching = false
    /**
     * Decides whether a cardSide change animates the flip (true) or snaps the card without
     * animation (false).
     */
    var isCardFaceShown = false
    /**
     * Assigned in initViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var cardBannerAdapter: CardBannerAdapter

    /**
     * Replaces only the top padding of the scroll view, keeping the other three sides as they are.
     */
    override fun onOptionSelected2(padding: Int) {
        val svCard = binding.svCard
        svCard.setPadding(
            svCard.paddingLeft,
            padding,
            svCard.paddingRight,
            svCard.paddingBottom
        )
    }

    /**
     * Registers this fragment for ten views; each tap goes through onClick, which debounces it
     * before it reaches onCardCellClicked's dispatch.
     */
    override fun onViewReady() {
        val binding = binding
        listOf<View>(
            binding.clMyStatements, binding.clManageCreditLimit, binding.btnCardRepayments, binding.clReportStolen,
            binding.btnCardViewPin, binding.btnCardFreeze, binding.cOrderReplacement, binding.clManageMyCards,
            binding.clBalanceTransfer, binding.clGooglePay
        ).forEach { view -> view.setOnClickListener(this) }

        binding.svCard.setOnScrollChangeListener(CardScrollChangeListener(binding))
    }

    /**
     * With the back showing, it starts the reveal countdown; with the front showing, it stops it.
     */
    override fun onFlipFinished() {
        val viewModel = cardFragmentViewModel
        val countdownTimer = viewModel.countdown
        if (viewModel.cardSide.value == CardSide.BACK) {
            // Card details stay revealed for 59 seconds
            if (countdownTimer.timer == null) {
                countdownTimer.start(59L, ToggleFrozenStateLauncher(viewModel))
            }
        } else {
            countdownTimer.stop()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_card

    /**
     * Debounced so that a double tap cannot open two authorization screens. Request code 202 comes
     * back to onActivityResult: RESULT_OK reveals the details, and any other result tracks
     * CardDetailsRevealedEvent(false) and cancels the pending authorization.
     */
    override fun onBackCardClicked() {
        runDebounced {
            AuthorizationActivity.start(
                this,
                202,
                AuthorizationActivity.Mode.AUTHENTICATION,
                AuthorizationReason.REVEAL_CARD_DETAILS,
            )
        }
    }

    /**
     * Disabling freeze while the details open; the countdown observer turns it back on with its
     * next emission.
     */
    override fun onFrontCardClicked() {
        cardFragmentViewModel.showCardDetails()
        binding.btnCardFreeze.isEnabled = false
    }

    override fun onCardNumberPressed() {
        // Launched in the view's lifecycle scope, so it is cancelled if the view is destroyed
        // while it waits. firstOrNull suspends for one emission only; a null card, details or pan
        // means nothing is copied and no analytics event is sent.
        viewLifecycleOwner.lifecycleScope.launch {
            val cardNumber = cardFragmentViewModel.card.firstOrNull()?.decryptedCardDetails?.pan
            if (cardNumber != null) {
                copyCardDetail(
                    cardNumber,
                    getString(R.string.card_info_copied_number),
                    getString(R.string.card_clip_data_title_card_number)
                )
                cardFragmentViewModel.analytics.tracker.track(CopyCardNumberEvent())
            }
        }
    }

    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle restarts the ObserveViewModelScope collection each time the view
            // reaches STARTED and cancels it when the view drops below that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ObserveViewModelScope(this@CardFragment).observe(this)
            }
        }

        // distinctUntilChanged drops repeats of the same side. The new side is compared with what
        // the view shows, so a side that is already displayed causes no flip.
        cardFragmentViewModel.cardSide.distinctUntilChanged().observe(viewLifecycleOwner) { side ->
            val shownSide = if (binding.virtualCardView.isBackShown) CardSide.BACK else CardSide.FRONT
            if (side != shownSide) {
                // False only for the first emission after the view is created, so a restored back
                // side appears at once instead of animating.
                val animate = isCardFaceShown
                val cardView = binding.virtualCardView
                // While either flip animator is running, this request is skipped rather than
                // queued.
                if (!cardView.inAnim.isRunning && !cardView.outAnim.isRunning) {
                    val cardBinding = cardView.binding
                    val backShown: Boolean
                    // Going from front to back: animateFlip takes the front then the back, while
                    // resetFlip takes them in the opposite order.
                    if (!cardView.isBackShown) {
                        if (animate) {
                            cardView.animateFlip(cardBinding.cardFront.root, cardBinding.cardBack.root)
                        } else {
                            cardView.resetFlip(cardBinding.cardBack.root, cardBinding.cardFront.root)
                        }
                        backShown = true
                    } else {
                        if (animate) {
                            cardView.animateFlip(cardBinding.cardBack.root, cardBinding.cardFront.root)
                        } else {
                            cardView.resetFlip(cardBinding.cardFront.root, cardBinding.cardBack.root)
                        }
                        backShown = false
                    }
                    cardView.isBackShown = backShown
                }
            }
            // Set even when no flip was needed, so every later side change on this view animates.
            isCardFaceShown = true
        }

        // Zero shows the default label. Any other value is split into minutes and seconds, for
        // example 75 → 75 / 60 = 1 and 75 − 60 = 15 → "1:15", and 59 → "0:59". Every emission,
        // zero included, re-enables the freeze button.
        cardFragmentViewModel.countdown.observe(viewLifecycleOwner) { countdownTime ->
            if (countdownTime == 0L) {
                binding.tvCountdown.text = getString(R.string.card_open_details_label)
            } else {
                val minutes = countdownTime / 60
                val seconds = countdownTime - minutes * 60
                val formattedTime = String.format("%d:%02d", minutes, seconds)
                binding.tvCountdown.text = getString(R.string.card_open_details_label_opened, formattedTime)
            }
            binding.btnCardFreeze.isEnabled = true
        }

        cardViewModel.orderReplacementEvent.observe(viewLifecycleOwner) { cardToBeReplaced ->
            OrderReplacementCardActivity.Launcher.start(this, cardToBeReplaced)
        }

        // The card is passed as a parcelable under "credit_card". Request code 227 returns to
        // onActivityResult, where RESULT_OK shows the success snackbar and the shake animation.
        cardViewModel.manageCardEvent.observe(viewLifecycleOwner) { cardToBeManaged: CreditCard ->
            val fragment = this@CardFragment
            val intent = Intent(fragment.context, ManageCardActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("credit_card", cardToBeManaged)
            intent.putExtras(bundle)
            fragment.startActivityForResult(intent, 227)
        }

        // Allowed starts ViewPinActivity from the activity with code 777, so its result goes to
        // the activity's onActivityResult and not to this fragment's. Any other action opens
        // CvvLimitActivity at viewPinLimitFragment with the flag set to true.
        actionsViewModel.viewPinAction.observe(viewLifecycleOwner) { actionOnCvvAvailable ->
            if (actionOnCvvAvailable == CustomerEditActions.EditLimit.Allowed) {
                val activity = requireActivity()
                activity.startActivityForResult(Intent(activity, ViewPinActivity::class.java), 777)
            } else {
                CvvLimitActivity.LimitLauncher.start(
                    requireActivity(),
                    R.id.viewPinLimitFragment,
                    actionOnCvvAvailable,
                    true
                )
            }
        }

        // Uses the same limit screen as view PIN, but opens it at cardActivationLimitFragment with
        // the flag set to false.
        cardViewModel.activationLimitEvent.observe(viewLifecycleOwner) { activationAction ->
            CvvLimitActivity.LimitLauncher.start(
                requireActivity(),
                R.id.cardActivationLimitFragment,
                activationAction,
                false
            )
        }

        cardFragmentViewModel.freezeUnavailableEvent.observe(viewLifecycleOwner) {
            UnavailableFreezeCardCustomerSupportActivity.start(this, FreezeAction.FREEZE)
        }

        cardFragmentViewModel.unfreezeUnavailableEvent.observe(viewLifecycleOwner) {
            UnavailableFreezeCardCustomerSupportActivity.start(this, FreezeAction.UNFREEZE)
        }

        cardViewModel.isCountdownVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.tvCountdown.setVisible(isVisible)
        }

        // Activation pending is checked first, so it wins when the card is also updating details;
        // if neither holds, both status views are removed from the layout.
        cardViewModel.cardStatus.observe(viewLifecycleOwner) { cardStatus ->
            val ivCardStatus = binding.ivCardStatus
            val tvCardStatus = binding.tvCardStatus
            if (cardStatus.isActivationPending) {
                ivCardStatus.visibility = View.VISIBLE
                tvCardStatus.visibility = View.VISIBLE
                tvCardStatus.text = getString(R.string.card_activate_activation_notification)
            } else if (cardStatus.isUpdatingDetails) {
                ivCardStatus.visibility = View.VISIBLE
                tvCardStatus.visibility = View.VISIBLE
                tvCardStatus.text = getString(R.string.card_update_details_status)
            } else {
                tvCardStatus.visibility = View.GONE
                ivCardStatus.visibility = View.GONE
            }
        }

        // A null value is ignored, so clearing the details does not open the confirmation screen.
        transactionViewModel.confirmationDetails.observe(viewLifecycleOwner) { transaction: TransactionConfirmationDetails? ->
            if (transaction != null) {
                ConfirmTransactionActivity.start(requireActivity(), transaction)
            }
        }
    }

    override fun initViews() {
        binding.setVariable(7, cardViewModel)
        binding.setVariable(1, cardFragmentViewModel)
        binding.setVariable(2, actionsViewModel)
        binding.setVariable(3, googlePayViewModel)

        isBannerSwitching = false

        // The balance transfer cell stays hidden unless the BALANCE_TRANSFER flag is enabled.
        binding.clBalanceTransfer.setVisible(featureFlags.isEnabled(FeatureFlag.BALANCE_TRANSFER).orFalse())
        cardBannerAdapter = CardBannerAdapter(this)
        (binding.layoutCardBanners.viewPager as ViewPager2).adapter = cardBannerAdapter

        // The empty configure callback gives the tabs no text, so they only mark the current
        // banner page. Passing true makes the mediator rebuild the tabs when the adapter's data
        // changes.
        TabLayoutMediator(
            binding.layoutCardBanners.tabLayout as TabLayout,
            binding.layoutCardBanners.viewPager as ViewPager2,
            true
        ) { _, _ -> }.attach()

        // Relies on llCardContent having a LayoutTransition set; with none, this call would throw.
        // CHANGING makes the container animate its children's size and position changes, not only
        // their additions and removals.
        binding.llCardContent.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    /**
     * Same flow as the card number copy, reading the CVV instead.
     */
    override fun onCVVPressed() {
        viewLifecycleOwner.lifecycleScope.launch {
            val cvv = cardFragmentViewModel.card.firstOrNull()?.decryptedCardDetails?.cvv
            if (cvv != null) {
                copyCardDetail(
                    cvv,
                    getString(R.string.card_info_copied_cvv),
                    getString(R.string.card_label_cvv)
                )
                cardFragmentViewModel.analytics.tracker.track(CopyCvvEvent())
            }
        }
    }

    /**
     * Any analytics event tied to the banner is tracked before its action. Banner types not listed
     * get only that tracking.
     */
    override fun onBannerClicked(cardBanner: CardBannerType) {
        val cardBannerViewModel = bannerViewModel
        val event = cardBanner.onClickAnalyticsEvent
        if (event != null) {
            cardBannerViewModel.tracker.track(event)
        }
        when (cardBanner) {
            CardBannerType.ACTIVATE_CARD -> cardViewModel.activateCard()
            CardBannerType.ORDER_CARD -> cardViewModel.orderCard()
            CardBannerType.ACTIVATION_ISSUE_FOUND -> OrderReplacementCardActivity.Launcher.start(
                this,
                CustomerEditActions.ReplacementStatus.REACHED_REPLACEMENT_LIMIT
            )
            // The Google Pay screen is always opened in the NOT_PROVISIONED state, written into
            // the intent's extras by CardProvisioningStateExtra.
            CardBannerType.GOOGLE_PAY -> {
                val context = requireContext()
                val googlePayState = CardProvisioningState.NOT_PROVISIONED
                val intent = Intent(context, GooglePayActivity::class.java)
                CardProvisioningStateExtra(googlePayState).invoke(intent)
                context.startActivity(intent)
            }
            else -> {}
        }
    }

    /**
     * Runs at most once for as long as the activity's HomeViewModel lives; the flag is set before
     * the animation starts, so a second call does nothing. The start delay is 1600 ms when Google
     * Pay is provisioned and 350 ms otherwise.
     */
    fun playCardShakeAnimation(googlePayProvisioned: Boolean) {
        if (homeViewModel.cardShakeAnimation.hasPlayed) return
        homeViewModel.cardShakeAnimation.hasPlayed = true

        val startDelay = if (googlePayProvisioned) 1600L else 350L
        val animatorSet = AnimatorInflater.loadAnimator(context, R.animator.card_shake_animation) as AnimatorSet
        animatorSet.setTarget(binding.virtualCardView)
        animatorSet.startDelay = startDelay
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.start()
    }

    /**
     * Handles only activities started from this fragment with startActivityForResult: 201
     * (unfreeze authorization), 202 (reveal details) and 227 (manage card). super is called last
     * for every code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 201) {
                // The card's current frozen state is passed in; for unfreeze this is true, since
                // authorization is only requested when the card is frozen.
                cardFragmentViewModel.toggleFreeze(binding.virtualCardView.isFrozen)
            } else if (requestCode == 202) {
                binding.btnCardFreeze.isEnabled = false
                cardFragmentViewModel.showCardDetails()
            } else if (requestCode == 227) {
                showSnackbar(
                    getString(R.string.manage_card_success_activated),
                    ChatSnackbarParams.MessagePosition.AboveBottomNavigation(
                        resources.getDimensionPixelSize(R.dimen.general_bottom_navigation_height)
                    )
                )
                playCardShakeAnimation(false)
            }
        } else {
            if (requestCode == 202) {
                cardFragmentViewModel.analytics.tracker.track(CardDetailsRevealedEvent(false))
            }
            // Cancelling either authorization tells the transaction view model it was cancelled.
            if (requestCode == 201 || requestCode == 202) {
                transactionViewModel.onAuthorizationCancelled()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Wraps the click in CardClickAction and runs it through runDebounced, so rapid repeated taps
     * are dropped.
     */
    override fun onClick(clickedView: View) {
        runDebounced(CardClickAction(clickedView, this))
    }

    /**
     * Picks the action by view id. Several branches launch on a view model's mainScope instead of
     * the view's lifecycle scope, so that work is not tied to the view's lifecycle.
     */
    fun onCardCellClicked(view: View) {
            when (view.id) {
                R.id.cOrderReplacement -> {
                    cardViewModel.mainScope.launch { OrderCardAction(cardViewModel)() }
                }
                R.id.clGooglePay -> {
                    googlePayViewModel.mainScope.launch { googlePayViewModel.onGooglePayClicked() }
                }
                R.id.btnCardFreeze -> {
                    // Unfreezing first asks for authentication with request code 201, handled in
                    // onActivityResult. Freezing calls toggleFrozenState straight away.
                    if (binding!!.cardView.isFrozen) {
                        AuthorizationActivity.Launcher.start(this, 201, AuthorizationActivity.Mode.AUTHENTICATION)
                    } else {
                        cardFragmentViewModel.mainScope.launch { cardFragmentViewModel.toggleFrozenState(binding!!.cardView.isFrozen) }
                    }
                }
                R.id.btnCardRepayments -> {
                    // Launched through repaymentResultLauncher, so its result goes to that
                    // callback and not to onActivityResult.
                    repaymentResultLauncher.launch(
                        RepaymentActivity.IntentFactory.createIntent(requireContext(), null)
                    )
                }
                R.id.btnCardViewPin -> {
                    actionsViewModel.mainScope.launch { ViewPinCoroutine(actionsViewModel)(this) }
                }
                R.id.clReportStolen -> {
                    // The analytics event is tracked before availability is checked, whatever the
                    // check's outcome.
                    cardFragmentViewModel.analytics.tracker.track(ReportCardAsFendeNiaEvent())
                    cvvLimitViewModel.mainScope.launch { CheckReportAvailability(cvvLimitViewModel).run() }
                }
                R.id.clManageCreditLimit -> {
                    navigateTo(R.id.creditLimitAction)
                }
                R.id.clMyStatements -> {
                    navigateTo(R.id.statementAction)
                }
                R.id.clManageMyCards -> {
                    // Opens card management without a card extra and without asking for a result,
                    // unlike the manageCardEvent route.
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

    override fun onDestroyView() {
        // Reset before super so the next view's first cardSide emission snaps into place instead
        // of animating.
        isCardFaceShown = false
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including when the user returns from any of the activities launched
        // here, so card data is reloaded each time.
        cardViewModel.loadCard()
        cardFragmentViewModel.refresh()
    }

    /**
     * Switches the countdown and button labels to the frozen wording; onCardCopied sets them back
     * to the open-details and freeze wording.
     */
    override fun onFreezeAnimationEnded() {
        binding.tvCountdown.text = getString(R.string.card_countdown_frozen_state)
        binding.tvFreezeLabel.text = getString(R.string.card_button_label_unfreeze)
    }

    override fun onCardCopied() {
        binding.tvCountdown.text = getString(R.string.card_open_details_label)
        binding.tvFreezeLabel.text = getString(R.string.card_button_label_freeze)
    }

    override fun onCardExpirationPressed() {
        viewLifecycleOwner.lifecycleScope.launch {
            val expiry = cardFragmentViewModel.card.firstOrNull()?.decryptedCardDetails?.expiry
            if (expiry != null) {
                // Needs at least four characters or substring throws; for example "0427" becomes
                // "04 / 27".
                val expirationDate = expiry.substring(0, 2) + " / " + expiry.substring(2, 4)
                copyCardDetail(
                    expirationDate,
                    getString(R.string.card_info_copied_expiration),
                    getString(R.string.card_label_expires)
                )
                cardFragmentViewModel.analytics.tracker.track(CopyExpirationDateEvent())
            }
        }
    }

    // The card, lost-or-stolen, banner and Google Pay observers the card tab starts.
    internal val permissionLauncher get() = resultLauncher
    /**
     * Gives helper classes such as the observer scope access to the view binding.
     */
    internal val dataBinding get() = binding
    /**
     * The Nothing return type means it can only end by throwing, such as through coroutine
     * cancellation.
     */
    internal suspend fun collectGooglePayState(): Nothing = collectGooglePayEvents()
    /**
     * The view argument is ignored; this always plays the shake with the 350 ms delay used when
     * Google Pay is not provisioned.
     */
    fun playCardShakeAnimation(cardFace: View) = playCardShakeAnimation(false)

    private suspend fun collectGooglePayEvents(): Nothing {
        // Each emitted state is handed to GooglePayEventCollector for this fragment.
        googlePayViewModel.state.collect(GooglePayEventCollector(this))
    }

    // Shows the copied message on the card, copies the text to the clipboard and vibrates
    private fun copyCardDetail(text: String, message: String, label: String) {
        val cardView = binding.virtualCardView
        val back = cardView.binding.cardBack
        back.tvCopiedMessage.text = message
        val copiedOverlay = back.copiedMessageOverlay
        // Restarting from fully transparent makes the fade-in run even if the overlay is already
        // showing; setListener(null) clears any listener left on the view's shared animator.
        copiedOverlay.alpha = 0.0f
        copiedOverlay.visibility = View.VISIBLE
        copiedOverlay.animate().alpha(1.0f).setDuration(300L).setListener(null)
        val hideCopiedMessage = cardView.hideCopiedMessage
        // Removing the pending hide before posting it again means repeated copies keep the message
        // up for 2500 ms after the latest one.
        copiedOverlay.removeCallbacks(hideCopiedMessage)
        copiedOverlay.postDelayed(hideCopiedMessage, 2500L)

        // A missing clipboard service only skips the copy, and the message and vibration still
        // happen.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboard?.setPrimaryClip(ClipData.newPlainText(label, text))

        val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator?.vibrate(defaultVibrationEffect())
        } else {
            vibrator?.vibrate(500L)
        }
    }

    companion object {

        /**
         * Equals the request code used for the freeze-button authorization and handled in
         * onActivityResult.
         */
        const val AUTHENTICATION_SUCCESS = 201
    }
}
