package balancetransfer.di

import app.balance.BalanceTransferAddValueViewModel
import app.balancetransfer.confirmation.SubmitBalanceTransferViewModel
import app.balancetransfer2.BalanceTransferOffersViewModel
import com.google.android.gms.internal.measurement.v_2
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferViewModel

// Registers each view model as a factory definition in the root scope.
internal object BalanceTransferModuleDefinition : (mb0.a_2) -> Unit {
    override fun invoke(module: mb0.a_2) {
        // Each entry pairs a view model class with the factory object that builds it, so the class
        // and the factory's return type must match.
        v_2.c(ib0.a_2(pb0.b_2.c, BalanceTransferViewModel::class, null, BalanceTransferViewModelFactory, ib0.c_2.Factory), module)
        v_2.c(ib0.a_2(pb0.b_2.c, BalanceTransferOffersViewModel::class, null, PaymentSummaryViewModelFactory, ib0.c_2.Factory), module)
        v_2.c(ib0.a_2(pb0.b_2.c, SubmitBalanceTransferViewModel::class, null, TransferReviewViewModelFactory, ib0.c_2.Factory), module)
        // This is the only view model here that needs values from the caller: a Double first, then
        // a BalanceTransferValue.
        v_2.c(ib0.a_2(pb0.b_2.c, BalanceTransferAddValueViewModel::class, null, TransferConfirmViewModelFactory, ib0.c_2.Factory), module)
    }
}
