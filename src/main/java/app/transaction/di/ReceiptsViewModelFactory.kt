/*
 * Koin definition that builds a GoGreenViewModel from four dependencies found in the given scope
 * and ignores its parameters. Each get resolves the real class behind its import alias.
 */
package app.transaction.di

import dispatchers.DispatcherProvider
import quameTec.GoGreenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.customer.CustomerEditor as MemorySetsService
import app.customer.LatestSource as RequestLimiter
import agreement.cardactivity.AgreementParamsInteractor as GetUserTransactionsUseCase

/**
 * Arguments are resolved in constructor order; if a type has no definition in the scope, get
 * throws while the view model is built.
 */
internal val receiptsViewModelFactory: (Scope, ParametersHolder) -> GoGreenViewModel =
    { scope: Scope, _: ParametersHolder ->
        GoGreenViewModel(
            scope.get<RequestLimiter>(),
            scope.get<GetUserTransactionsUseCase>(),
            scope.get<MemorySetsService>(),
            scope.get<DispatcherProvider>(),
        )
    }
