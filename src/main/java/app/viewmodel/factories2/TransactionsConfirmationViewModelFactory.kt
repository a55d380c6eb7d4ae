/*
 * A Koin definition for TransactionAuthorizationsViewModel that takes a
 * TransactionsConfirmationDetails as its one parameter. It resolves the same SerializableSource
 * type that the banner definition uses, along with ExpiryProvider and DispatcherProvider.
 */
package app.viewmodel.factories2

import dispatchers.DispatcherProvider
import app.session.ExpiryProvider
import app.transaction.SerializableSource
import app.transaction.countdown.TransactionAuthorizationsViewModel
import jaja.co.uk.domain.entity.transactions.TransactionsConfirmationDetails
import org.koin.core.definition.Definition

val transactionsConfirmationViewModelFactory: Definition<TransactionAuthorizationsViewModel> = { (transactionsConfirmationDetails: TransactionsConfirmationDetails) ->
    TransactionAuthorizationsViewModel(
        transactionsConfirmationDetails,
        get<ExpiryProvider>(),
        get<SerializableSource>(),
        get<DispatcherProvider>(),
    )
}
