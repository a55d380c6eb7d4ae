/*
 * A Koin definition for TransactionReceiptsViewModel that takes a journey id as its one String
 * parameter.
 */
package app.viewmodel.factories2

import dorrerio.AccountState
import dispatchers.DispatcherProvider
import app.auth.AuthApi
import app.cache.CacheSource
import app.config.ApiClient
import app.transaction.ChecksRepository
import app.transaction.receipts.TransactionReceiptsViewModel
import org.koin.core.definition.Definition

/**
 * Only ApiClient's brandName is passed, not the client itself, and it is read once, when the view
 * model is built.
 */
internal val Factory2JourneyViewModel: Definition<TransactionReceiptsViewModel> = { (journeyId: String) ->
    TransactionReceiptsViewModel(journeyId,
        get<ChecksRepository>(),
        get<AuthApi>(),
        get<CacheSource>(),
        get<ApiClient>().brandName,
        get<AccountState>(),
        get<DispatcherProvider>())
}
