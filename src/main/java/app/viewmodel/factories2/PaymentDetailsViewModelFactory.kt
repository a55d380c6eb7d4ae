/*
 * A Koin definition for TransactionTagsViewModel that takes a transaction id as its one String
 * parameter and resolves the record, payee-list and payload sources plus a DispatcherProvider.
 */
package app.viewmodel.factories2

import dispatchers.DispatcherProvider
import app.transaction.PayeeListSource
import app.transaction.PayloadSource
import app.transaction.RecordRepository
import org.koin.core.definition.Definition
import transaction.tags.TransactionTagsViewModel

val paymentDetailsViewModelFactory: Definition<TransactionTagsViewModel> = { (transactionId: String) ->
    TransactionTagsViewModel(
        get<RecordRepository>(),
        get<PayeeListSource>(),
        get<PayloadSource>(),
        transactionId,
        get<DispatcherProvider>(),
    )
}
