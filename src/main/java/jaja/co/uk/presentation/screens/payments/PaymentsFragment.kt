/*
 * Shows the payments hub as a Compose screen and turns each of its callbacks into a navigation
 * step. The fragment builds a ComposeView whose content wraps PaymentsScreen in KoinContext and
 * then AppTheme. Each lambda passed to the screen calls findNavController().navigate when it
 * fires. Most use ActionOnlyNavDirections with a fixed action ID and no arguments. The
 * repayment-option callback instead passes ActionPaymentsToRepaymentOptionsArgs with the
 * outstanding balance preselected, and the missed-payment callback does nothing.
 */
package jaja.co.uk.presentation.screens.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.payments.PaymentsScreen
import app.payments.ui.ActionPaymentsToRepaymentOptionsArgs
import app.theme.AppTheme
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.repayment.options.Option
import org.koin.compose.KoinContext

class PaymentsFragment : Fragment() {

    /**
     * Builds the view in code as a ComposeView on this fragment's context rather than inflating a
     * layout resource.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The Koin of the running program, for the hub's view model.
            setContent { KoinContext {
                // AppTheme sits inside KoinContext, so the whole screen is both themed and able to
                // reach Koin.
                AppTheme {
                    // Each callback looks up the NavController only when it fires, not once at
                    // setup, so it uses the controller the fragment has at that moment.
                    PaymentsScreen(
                        onSetupDirectDebit = {
                            findNavController().navigate(
                                ActionOnlyNavDirections(R.id.action_paymentsFragment_to_setupDirectDebitChatFragment)
                            )
                        },
                        onPaymentInformation = {
                            findNavController().navigate(
                                ActionOnlyNavDirections(R.id.action_paymentsFragment_to_paymentInformationFragment)
                            )
                        },
                        onRepaymentOption = {
                            findNavController().navigate(
                                ActionPaymentsToRepaymentOptionsArgs(
                                    defaultOption = Option.OUTSTANDING_BALANCE // default
                                )
                            )
                        },
                        onBankTransferInformation = {
                            findNavController().navigate(
                                ActionOnlyNavDirections(R.id.action_paymentsFragment_to_bankTransferInformationFragment)
                            )
                        },
                        onDirectDebitRepayment = {
                            findNavController().navigate(
                                ActionOnlyNavDirections(R.id.action_paymentsFragment_to_directDebitRepayment)
                            )
                        },
                        onMissedPayment = {}
                    )
                }
            } }
        }
    }
}
