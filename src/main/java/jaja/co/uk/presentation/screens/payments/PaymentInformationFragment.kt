/*
 * Hosts a Compose screen inside a fragment: the view is a ComposeView showing the
 * repayment-options composable from PaymentsComposables, wrapped in KoinContext so that composable
 * can resolve its dependencies from Koin.
 */
package jaja.co.uk.presentation.screens.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.payments.ui.PaymentsComposables
import org.koin.compose.KoinContext

class PaymentInformationFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent { KoinContext(content = PaymentsComposables.repaymentOptionsLambda) }
        }
    }
}
