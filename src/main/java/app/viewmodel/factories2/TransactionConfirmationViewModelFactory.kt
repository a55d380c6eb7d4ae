/*
 * An internal Koin definition for ConfirmTransactionViewModel that takes a
 * TransactionConfirmationDetails as its one request parameter.
 */
package app.viewmodel.factories2

import dispatchers.DispatcherProvider
import app.customer.CustomerSettingsRepository
import app.session.ExpiryProvider
import app.transaction.TransactionDetailsSource
import app.transaction.TransactionStatusSource
import app.transaction.confirm.ConfirmTransactionViewModel
import jaja.co.uk.domain.entity.transactions.TransactionConfirmationDetails
import org.koin.core.definition.Definition

/**
 * The details must be the first parameter passed with the request. The view model receives them
 * first, ahead of the expiry provider, the two transaction sources, the customer settings
 * repository and the dispatchers.
 */
internal val transactionConfirmationViewModelFactory: Definition<ConfirmTransactionViewModel> = { (transactionConfirmationDetails: TransactionConfirmationDetails) ->
    ConfirmTransactionViewModel(
        transactionConfirmationDetails,
        get<ExpiryProvider>(),
        get<TransactionDetailsSource>(),
        get<TransactionStatusSource>(),
        get<CustomerSettingsRepository>(),
        get<DispatcherProvider>(),
    )
}
