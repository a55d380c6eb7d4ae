/*
 * Koin definition that returns a new TransactionMapperImpl per call, using neither the scope nor
 * the passed parameters.
 */
package app.di11

import app.transactions.TransactionMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheFactory : Function2<Scope, ParametersHolder, TransactionMapperImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): TransactionMapperImpl =
        TransactionMapperImpl()
}
