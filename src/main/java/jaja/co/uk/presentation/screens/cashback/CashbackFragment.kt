/*
 * Shows the cashback balance screen and reacts to the user's actions on it. Four tappable areas
 * are wired to listener objects, each of which receives this fragment. While the view is at least
 * started, two view-model flows are collected: one navigates to the terms screen, the other fills
 * in the balance. A result returned from a launched activity is reported as a snackbar. Every
 * resume reloads the balance and marks the shared availability view model as visited.
 */
package jaja.co.uk.presentation.screens.cashback

import app.analytics3.CashpotTabEvent
import android.app.Activity
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.document.ui.BaseFragment
import cashback.CashbackAvailabilityViewModel
import cashback.CashbackHistoryClickListener
import cashback.CashbackStateViewModel
import cashback.RewardsFaqClickListener
import cashback.TermsAndConditionsNavAction
import cashback.TermsClickListener
import cashback.TransferCashbackClickListener
import cashpot.CashpotEligibility
import app.ui.clicks.setDebouncedClickListener
import jaja.co.uk.presentation.common.viewBinding
import androidx.activity.result.contract.ActivityResultContracts
import databinding.FragmentCashbackBinding
import jaja.asda.co.uk.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.money.AmountFormatter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import snackbar.ChatSnackbarParams
import app.cashback.transfer.TransferCashbackResult

class CashbackFragment : BaseFragment() {

    private val moneyFormatter by inject<AmountFormatter>()
    val viewModel by viewModel<CashbackStateViewModel>()
    /**
     * Koin's activityViewModel scopes this instance to the host activity, so its state is shared
     * with other screens in that activity rather than owned by this fragment.
     */
    private val cashpotViewModel: CashbackAvailabilityViewModel by activityViewModel()
    private val binding: FragmentCashbackBinding by viewBinding(FragmentCashbackBinding::bind)

    override fun getLayoutResId(): Int = R.layout.fragment_cashback

    override fun onViewReady() {
        binding.clCashbackHistory.setDebouncedClickListener(
            action = CashbackHistoryClickListener(this)
        )
        binding.clCashbackBalance.btnTransferCashback.setDebouncedClickListener(
            action = TransferCashbackClickListener(this)
        )
        binding.clTerms.setDebouncedClickListener(
            action = TermsClickListener(this)
        )
        binding.clCashbackFaq.setDebouncedClickListener(
            action = RewardsFaqClickListener(this)
        )
    }

    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view drops below STARTED and relaunched when
            // it returns, so binding is never touched after the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Null emissions are dropped, so navigation happens only when an actual
                    // document arrives.
                    viewModel.termsSharedFlow.filterNotNull().collect { document ->
                        val navAction: NavDirections = TermsAndConditionsNavAction(
                            publicDocument = document
                        )

                        findNavController().navigate(navAction)
                    }
                }

                launch {
                    viewModel.balanceSharedFlow.collect { balance ->
                        binding.clCashbackBalance.tvEarnedCashbackValue.text =
                            moneyFormatter.format(value = balance.awardBalance)
                        binding.clCashbackBalance.btnTransferCashback.isEnabled = balance.isRedeemable
                        // This reads the enabled state that was just set, so the state is
                        // AVAILABLE exactly when balance.isRedeemable is true. The analytics event
                        // is tracked again on every balance emission.
                        val cashpotState =
                            if (binding.clCashbackBalance.btnTransferCashback.isEnabled) CashpotEligibility.AVAILABLE
                            else CashpotEligibility.UNAVAILABLE
                        viewModel.settingsRepository.analytics.track(CashpotTabEvent(cashpotState))
                    }
                }
            }
        }
    }

    /**
     * The launcher is registered in a property initializer, which runs during construction. The
     * Activity Result API requires registration to happen before the fragment is started.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        val result = activityResult.resultCode
        val intent = activityResult.data
        if (result == Activity.RESULT_OK && intent != null) {
            // API 33 added a type-safe getParcelableExtra overload. Older versions use the untyped
            // call with a safe cast, so an extra of the wrong type yields null instead of
            // throwing.
            val transferResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("transferResult", TransferCashbackResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("transferResult") as? TransferCashbackResult
            }
            
            // A cancelled result, a missing intent or a missing extra all leave the screen without
            // a snackbar.
            transferResult?.let { transfer ->
                val amount = moneyFormatter.format(transfer.amountTransferred)
                val balance = moneyFormatter.format(transfer.earnedCashbackAfterTransfer)
                val message = getString(R.string.cashback_transfer_success, amount, balance)
                
                // The fixed position is offset by the bottom navigation height so the snackbar
                // sits above that bar.
                showSnackbar(
                    message = message,
                    position = ChatSnackbarParams.MessagePosition.Fixed(
                        heightPx = resources.getDimensionPixelSize(R.dimen.general_bottom_navigation_height)
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the transfer activity, so the shown
        // balance is refreshed after a transfer.
        viewModel.loadCashbackBalance()
        cashpotViewModel.markVisited()
    }
}
