/*
 * Koin definition that assembles a TransactionGroupingRepository from three scope lookups, each
 * inferred from its parameter type; if any one of them is missing, the whole resolve fails.
 */
package app.di11

import app.transactions.TransactionGroupingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionFactory : Function2<Scope, ParametersHolder, TransactionGroupingRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): TransactionGroupingRepository =
        TransactionGroupingRepository(
            amountFormatter = scope.get(),
            transactionMapper = scope.get(),
            activityMapper = scope.get()
        )
}
