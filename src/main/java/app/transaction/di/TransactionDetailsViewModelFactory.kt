/*
 * Koin definition that builds a DradaLioViewModel from five dependencies found in the given scope.
 * Each get asks for the real type behind its import alias, so each alias must match a registered
 * class.
 */
package app.transaction.di

import dispatchers.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import download.ItemSource as StateHandle
import app.statement.history.StatementGrouper
import app.statement.history.DradaLioViewModel
import agreement.cardactivity.AgreementRepository as GetAccountUseCase
import agreement.cardactivity.AgreementParamsInteractor as GetUserTransactionsUseCase

internal val transactionDetailsViewModelFactory: (Scope, ParametersHolder) -> DradaLioViewModel =
    { scope: Scope, _: ParametersHolder ->
        DradaLioViewModel(
            scope.get<StateHandle>(),
            scope.get<GetUserTransactionsUseCase>(),
            scope.get<GetAccountUseCase>(),
            scope.get<StatementGrouper>(),
            scope.get<DispatcherProvider>(),
        )
    }
