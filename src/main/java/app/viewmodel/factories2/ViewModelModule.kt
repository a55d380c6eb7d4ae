/*
 * Collects the seven view model definitions of this package into one Koin module, registering each
 * under its view model type so lookups by class find it. Five of them read a parameter from the
 * request: a transaction id, a journey id or a confirmation details object. The banner view model
 * and TransactionAuthorizationViewModel take none.
 */
package app.viewmodel.factories2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import transaction.tags.TransactionTagsViewModel
import app.transaction.confirm.ConfirmTransactionViewModel
import app.transaction.confirm.TransactionAuthorizationViewModel
import app.transaction.countdown.TransactionAuthorizationsBannerViewModel
import app.transaction.countdown.TransactionAuthorizationsViewModel
import app.transaction.receipts.TransactionReceiptsViewModel
import transactiondetails.TransactionDetailsViewModel

val viewModelModule = module {
    // Each viewModel entry is a factory whose instances are kept by the caller's ViewModelStore,
    // so each store holds its own instance.
    viewModel<TransactionDetailsViewModel>(definition = exchangeViewModelFactory)
    viewModel<TransactionReceiptsViewModel>(definition = Factory2JourneyViewModel)
    viewModel<TransactionTagsViewModel>(definition = paymentDetailsViewModelFactory)
    viewModel<ConfirmTransactionViewModel>(definition = transactionConfirmationViewModelFactory)
    viewModel<TransactionAuthorizationViewModel>(definition = confirmationViewModelFactory)
    viewModel<TransactionAuthorizationsBannerViewModel>(definition = balanceViewModelFactory)
    viewModel<TransactionAuthorizationsViewModel>(definition = transactionsConfirmationViewModelFactory)
}
