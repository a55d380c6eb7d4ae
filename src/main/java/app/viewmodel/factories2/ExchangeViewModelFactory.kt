/*
 * A Koin definition for TransactionDetailsViewModel that needs one String parameter, a transaction
 * id, supplied with the request.
 */
package app.viewmodel.factories2

import app.di17.FlowFactory
import app.customer.LatestSource
import app.transaction.ItemStreamSource
import app.transaction.RecordRepository
import app.card.action.CardActionHandler
import dorrerio.AccountState
import dorrerio.FeatureToggles
import dispatchers.DispatcherProvider
import org.koin.core.definition.Definition
import transactiondetails.TransactionDetailsViewModel

/**
 * The id is destructured from the first request parameter, so it must be passed when this view
 * model is requested. In the constructor it goes fourth, between FlowFactory and LatestSource.
 */
val exchangeViewModelFactory: Definition<TransactionDetailsViewModel> = { (transactionId: String) ->
    TransactionDetailsViewModel(
        get<ItemStreamSource>(),
        get<RecordRepository>(),
        get<FlowFactory>(),
        transactionId,
        get<LatestSource>(),
        get<FeatureToggles>(),
        get<AccountState>(),
        get<CardActionHandler>(),
        get<DispatcherProvider>()
    )
}
