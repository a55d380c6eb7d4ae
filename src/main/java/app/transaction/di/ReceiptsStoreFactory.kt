/*
 * Koin definition that ignores its scope and parameters and builds a new StatementGrouper each
 * time it runs.
 */
package app.transaction.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.statement.history.StatementGrouper

internal val receiptsStoreFactory: (Scope, ParametersHolder) -> StatementGrouper =
    { scope: Scope, _: ParametersHolder ->
        StatementGrouper()
    }
